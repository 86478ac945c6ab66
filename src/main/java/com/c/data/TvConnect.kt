/*
 * Pairs a connect code and QR code URL with optional video data, which is null by default.
 */
package com.c.data

data class TvConnect(
    val connectCode: String,
    val qrcodeUrl: String,
    val vodData: VodConnectData? = null
)
