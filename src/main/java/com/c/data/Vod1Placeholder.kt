/*
 * Carries one list entry's channel number, image fields and labels.
 */
package com.c.data

data class Vod1Placeholder(
    val channelId: Int = 0,
    val image: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val topRightLabel: String = "",
    val topLeftLabel: String = "",
    val bottomLabel: String = "",
) : VodListItem, VodLinkItem {
    /**
     * These are body properties, so data-class equality, hashing and copy() skip id, url and
     * title.
     */
    override var id: String = ""
    override var url: String = ""
    override var title: String = ""
    val imageStatic = StaticImage(id, image, imagePath, imageGroup)
}
