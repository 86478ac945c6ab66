/*
 * Holds a title's booking status, premiere date and count text, and derives the status label from
 * the flag.
 */
package com.c.data

data class SubscribeState(
    val isSubscribe: Boolean = false,
    val premiereDate: String = "",
    val subscribeCountText: String = ""
) {
    /**
     * Recomputed on every read: the booked label when isSubscribe is true, otherwise the
     * add-booking label.
     */
    val subscribeStateText: String
        get() {
            return if (isSubscribe) {
                "已预约"
            } else {
                "添加预约"
            }
        }
}
