/*
 * Holds one subscription entry's labels and link, bundling its image fields into a StaticImage.
 */
package com.c.data

data class SubscribeItem(
    val id: String = "0",
    val title: String,
    val image: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val url: String = "",
    val topRightLabel: String = "",
    val topLeftLabel: String = "",
    val bottomLabel: String = ""
) {
    /**
     * Built once at construction; because it sits outside the constructor, equals, hashCode and
     * toString ignore it.
     */
    val imageStatic: StaticImage = StaticImage(
        id,
        image,
        imagePath,
        imageGroup
    )
}
