/*
 * Carries a list entry's channel, image fields and labels for both item interfaces.
 */
package com.c.data

data class Vod2Placeholder(
    val channelId: Int = 0,
    val image: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val topRightLabel: String = "",
    val topLeftLabel: String = "",
    val bottomLabel: String = "",
) : VodListItem, VodLinkItem {
    /**
     * These are not constructor parameters, so copy() resets them to their initial values and
     * equality ignores them.
     */
    override var id: String = ""
    override var url: String = ""
    override var title: String = ""
    val imageStatic = StaticImage(id, image, imagePath, imageGroup)
}
