/*
 * A list item that also serves as a link item, holding image data, three labels and a date, with
 * mutable id, url and title.
 */
package com.c.data

data class Time1(
    val channelId: Int = 0,
    val image: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val topRightLabel: String = "",
    val topLeftLabel: String = "",
    val bottomLabel: String = "",
    val vodDate: String = "",
): VodListItem, VodLinkItem {
    /**
     * Assigning id later does not change the empty id already passed to imageStatic.
     */
    override var id: String = ""
    override var url: String = ""
    override var title: String = ""

    // built while id is still empty
    val imageStatic = StaticImage(id, image, imagePath,imageGroup)
}
