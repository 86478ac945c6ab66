/*
 * Carries a channel id with sort and filter values; only sort has a non-empty default.
 */
package com.c.data

data class ChannelTabEvent(
    val channelId: String,
    val sort: String = "0",
    val category: String = "",
    val area: String = "",
    val language: String = "",
    val year: String = ""
)
