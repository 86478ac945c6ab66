/*
 * A list item with image and label fields; id, url and title are declared in the body, so equals,
 * hashCode, copy and toString leave them out.
 */
package com.c.data

data class Line1(
    val channelId: Int = 0,
    val image: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val topRightLabel: String = "",
    val topLeftLabel: String = "",
    val bottomLabel: String = "",
    val vodDate: String = "",
) : VodListItem, VodLinkItem {
    override var id: String = ""
    override var url: String = ""
    override var title: String = ""
    /**
     * Built during construction, while id is still empty, so later changes to id do not reach it.
     */
    val imageStatic = StaticImage(id, image, imagePath, imageGroup)
}
