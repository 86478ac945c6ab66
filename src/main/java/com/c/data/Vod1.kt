/*
 * Video list entry holding labels and image location, with id, url and title assignable after
 * construction.
 */
package com.c.data

data class Vod1(
    val channelId: Int = 0,

    val image: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",

    val topRightLabel: String = "",
    val topLeftLabel: String = "",
    val bottomLabel: String = ""
) : VodListItem, VodLinkItem {
    /**
     * Assigned after construction; later changes are not reflected in imageStatic.
     */
    override var id: String = ""
    override var url: String = ""
    override var title: String = ""

    // Built once at construction, while id is still empty
    val imageStatic = StaticImage(id, image, imagePath, imageGroup)
}
