/*
 * Groups the tag items that belong to one channel id.
 */
package com.c.data

data class ChannelItem(
    val channelId: String,
    val items: List<TagItem>
)
