/*
 * Holds one list entry's channel, image fields and labels; id, url and title are assigned after
 * construction.
 */
package com.c.data

data class Vod3(val channelId: Int = 0,
                val image: String = "",
                val imagePath: String = "",
                val imageGroup: String = "",
                val topRightLabel: String = "",
                val topLeftLabel: String = "",
                val bottomLabel: String = "") : VodListItem, VodLinkItem {
    /**
     * Declared in the body, so equals, hashCode and copy ignore id, url and title.
     */
    override var id: String = ""
    override var url: String = ""
    override var title: String = ""

    // Built once at construction, while id is still empty
    val imageStatic: StaticImage = StaticImage(id, image, imagePath, imageGroup)
}
