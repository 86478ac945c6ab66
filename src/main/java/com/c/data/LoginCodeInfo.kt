/*
 * Pairs a login code with optional user data that defaults to null.
 */
package com.c.data

data class LoginCodeInfo(
    val loginCode: String,
    val userData: Me? = null,
)
