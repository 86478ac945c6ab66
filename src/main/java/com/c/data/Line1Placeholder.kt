/*
 * Has the same fields and interfaces as Line1 but is a separate type, so it never equals a Line1
 * that holds identical values.
 */
package com.c.data

/**
 * 占位专用：与 Line1 同字段
 */
data class Line1Placeholder(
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
     * Built during construction too, so it holds the empty initial id.
     */
    val imageStatic = StaticImage(id, image, imagePath, imageGroup)
}
