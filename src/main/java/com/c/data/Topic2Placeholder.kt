/*
 * Carries channel, image and label fields for a placeholder entry that acts as both list and link
 * item.
 */
package com.c.data

data class Topic2Placeholder(
    val channelId: Int = 0,
    val image: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val topRightLabel: String = "",
    val topLeftLabel: String = "",
    val bottomLabel: String = ""
): VodListItem, VodLinkItem {
    /**
     * Mutable body properties, which data class equals, copy and toString leave out.
     */
    override var id: String = ""
    override var url: String = ""
    override var title: String = ""
}
