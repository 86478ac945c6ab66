/*
 * Holds a topic tile's labels and image fields, with link fields set after construction.
 */
package com.c.data

data class Topic1(
    val channelId: Int = 0,
    val image: String = "",
    val imagePath: String = "",
    val imageGroup:String = "",
    val topRightLabel: String = "",
    val topLeftLabel: String = "",
    val bottomLabel: String = ""
) : VodListItem,VodLinkItem {
    override var id: String = ""
    override var url: String = ""
    override var title: String = ""
    /**
     * Built once when the object is created, from the values the fields hold at that moment.
     */
    val imageStatic = StaticImage(id,
        image, imagePath, imageGroup)
}
