/*
 * Carries channel, image and label fields for an entry that acts as both a list item and a link
 * item.
 */
package com.c.data

data class Topic1Placeholder(
    val channelId: Int = 0,
    val image: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val topRightLabel: String = "",
    val topLeftLabel: String = "",
    val bottomLabel: String = ""
): VodListItem, VodLinkItem {
    /**
     * These are body properties, so equality and copy ignore id, url and title.
     */
    override var id: String = ""
    override var url: String = ""
    override var title: String = ""
}
