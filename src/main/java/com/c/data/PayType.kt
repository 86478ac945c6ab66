/*
 * Payment method entry whose id and image fields are bundled into a StaticImage at construction.
 */
package com.c.data

data class PayType(
    val id: String,
    val name: String,
    val image: String = "",
    val imagePath: String = "",
    val imageGroup: String = ""
) {
    val imageStatic = StaticImage(id, image, imagePath, imageGroup)
}
