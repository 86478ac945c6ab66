/*
 * Mirrors Vod3 field for field as a separate type, so it is never equal to a Vod3 with the same
 * values.
 */
package com.c.data

data class Vod3Placeholder(val channelId: Int = 0,
                          val image: String = "",
                          val imagePath: String = "",
                          val imageGroup: String = "",
                          val topRightLabel: String = "",
                          val topLeftLabel: String = "",
                          val bottomLabel: String = "") : VodListItem, VodLinkItem {
    /**
     * Declared in the body, so copy() resets id, url and title to empty strings and equality
     * ignores them.
     */
    override var id: String = ""
    override var url: String = ""
    override var title: String = ""

    // Built once at construction, while id is still empty
    val imageStatic: StaticImage = StaticImage(id, image, imagePath, imageGroup)
}
