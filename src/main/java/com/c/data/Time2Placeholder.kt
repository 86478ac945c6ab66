/*
 * Carries the labels, date and count text and image fields for one tile, plus link fields assigned
 * after creation.
 */
package com.c.data

data class Time2Placeholder(
    val channelId: Int = 0,
    val image: String = "",
    val imagePath: String = "",
    val imageGroup:String = "",
    val topRightLabel: String = "",
    val topLeftLabel: String = "",
    val bottomLabel: String = "",
    val vodDate: String = "",
    val vodYear: String = "",
    val vodCount: String = "",
) : VodListItem,VodLinkItem {
    /**
     * Declared in the body, so equals, hashCode and copy ignore id, url and title.
     */
    override var id: String = ""
    override var url: String = ""
    override var title: String = ""
    val imageStatic = StaticImage(id,
        image, imagePath, imageGroup)
}
