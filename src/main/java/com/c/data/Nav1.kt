package com.c.data

data class Nav1(
        val image: String = "",
        val imagePath: String = "",
        val imageGroup: String = "",
        val text: String = "",
) : VodListItem, VodLinkItem {

    /**
     * imageStatic reads id at construction, so later assignments to id never reach it.
     */
    override  var id: String = ""
    override var url: String = ""
    override var title: String = ""

    // static image built from the image values
    val imageStatic = StaticImage(id, image, imagePath, imageGroup)
}
