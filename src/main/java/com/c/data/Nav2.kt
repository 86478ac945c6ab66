/*
 * Item usable both as a list entry and as a link; id, url and title are assigned after
 * construction.
 */
package com.c.data

data class Nav2(
    val image: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val text: String = ""
) : VodListItem, VodLinkItem {
    override var id: String = ""
    override var url: String = ""
    override var title: String = ""
    /**
     * Built when the object is created, while id is still empty, so later changes to id do not
     * reach it.
     */
    val imageStatic = StaticImage(id, image, imagePath, imageGroup)
}
