/*
 * Describes a prompt: its kind, message text, and the optional cancel and confirm buttons with
 * their URLs.
 */
package com.c.data

data class TipAction(
    val type:String="toast",
    val message: String = "",
    val cancelUrl: String = "",
    val cancelName: String = "取消",
    val okUrl: String = "",
    val okName: String = "确定",
    val isClosePage: Boolean = false //处理完毕后是否关闭浮窗
) {
    /**
     * The default type matches TIP_TOAST; these constants give the other type strings a caller can
     * set.
     */
    companion object{
        const val TIP_ALERT="alert"    //弹窗确定
        const val TIP_CONFIRM="confirm"
        const val TIP_TOAST="toast"
        const val TIP_MIX_TOAST="mixedToast"
    }
}
