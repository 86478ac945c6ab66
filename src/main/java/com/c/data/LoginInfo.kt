/*
 * Pairs a login QR code URL with optional user data, which defaults to null.
 */
package com.c.data

data class LoginInfo(
  val qrcodeUrl: String,
  val userData: Me? = null
)
