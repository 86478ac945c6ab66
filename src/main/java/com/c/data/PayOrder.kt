/*
 * Payment order carrying a URL and order id; openType defaults to "web".
 */
package com.c.data

/**
 * 支付订单
 */
data class PayOrder(val url: String, val orderId: String, val openType: String = "web", val payText: String = "") {

    /**
     * True only for the exact string "web", which is also the default openType.
     */
    private fun isWebLink(): Boolean {
        return openType == "web"
    }
}
