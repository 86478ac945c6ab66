/*
 * Holds a limit check result: a state flag, a message and how to present it, with the button texts
 * defaulting to OK and Cancel.
 */
package com.c.data

data class LimitPolicy(
    val state: Boolean,
    val msg: String,
    val tipAction: String = TIP_TOAST,
    val linkUrl: String = "",
    val okText: String = "确定",
    val cancelText: String = "取消",
) {
    companion object {
        const val TIP_TOAST = "toast"
        const val TIP_CONFIRM = "confirm"
        const val TIP_ACCELERATE = "accelerate"
        const val TIP_VIP = "vip"
        const val TIP_INVITE = "invite"
    }
}
