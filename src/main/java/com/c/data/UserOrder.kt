/*
 * Holds one order's id, item id, numeric status and a success flag.
 */
package com.c.data

data class UserOrder(
    val orderId: String = "",
    val itemId: Int = 0,
    val status: Int = 0,
    val isSuccess: Boolean = false
)
