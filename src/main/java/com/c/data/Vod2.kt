/*
 * Carries a list entry's channel number, image fields and labels, with id, url and title assigned
 * after construction.
 */
package com.c.data

data class Vod2(
    val channelId: Int = 0,
    val image: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val topRightLabel: String = "",
    val topLeftLabel: String = "",
    val bottomLabel: String = "",
) : VodListItem, VodLinkItem {
    override var id: String = ""
    override var url: String = ""
    override var title: String = ""
    /**
     * Takes id as it stands at construction, so setting id later leaves this image unchanged.
     */
    val imageStatic = StaticImage(id, image, imagePath, imageGroup)
}
