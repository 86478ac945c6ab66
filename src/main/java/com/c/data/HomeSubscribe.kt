/*
 * Describes a subscribable item whose static image is derived from its own fields.
 */
package com.c.data

data class HomeSubscribe(
    val id: String  = "0",
    val channelId: Int = 0,
    val title: String,
    val image: String ="",
    val imagePath: String = "",
    val imageGroup: String = "",
    val url: String = "",
    val subscribeCountText: String = ""
) {
     /**
      * As a body property, this is excluded from the generated equals, hashCode and toString.
      */
     val imageStatic = StaticImage(id = id, image = image,imagePath, imageGroup)
}
