/*
 * Holds the display fields for one VOD list entry, with id, url and title from VodListItem and
 * VodLinkItem assigned after construction.
 */
package com.c.data

data class Time1Placeholder(
    val channelId: Int = 0,
    val image: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val topRightLabel: String = "",
    val topLeftLabel: String = "",
    val bottomLabel: String = "",
    val vodDate: String = ""
) : VodListItem, VodLinkItem {

    /**
     * Body properties sit outside equals, hashCode and copy, so a copy starts them empty again.
     */
    override var id: String = ""

    override var url: String = ""

    override var title: String = ""

    // Built once at construction, while id is still empty
    val imageStatic: StaticImage = StaticImage(id, image, imagePath, imageGroup)
}
