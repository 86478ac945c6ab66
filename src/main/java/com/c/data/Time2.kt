/*
 * Holds the display fields, including year and count, for one VOD list entry, with id, url and
 * title assigned after construction.
 */
package com.c.data

data class Time2(
    val channelId: Int = 0,
    val image: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val topRightLabel: String = "",
    val topLeftLabel: String = "",
    val bottomLabel: String = "",
    val vodDate: String = "",
    val vodYear: String = "",
    val vodCount: String = ""
) : VodListItem, VodLinkItem {

    /**
     * Being declared in the body, id, url and title are ignored by equals, hashCode, toString and
     * copy, so copy resets them to empty strings.
     */
    override var id: String = ""

    override var url: String = ""

    override var title: String = ""

    // Built once at construction, while id is still empty
    val imageStatic: StaticImage = StaticImage(id, image, imagePath, imageGroup)
}
