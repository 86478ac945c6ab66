/*
 * Holds one image's path, group and description, plus a StaticImage built from the path and group.
 */
package com.c.data

data class TgImgItem(
    val imagePath: String = "",
    val imageGroup: String = "",
    val desc: String = "",
){
    val imageStatic: StaticImage = StaticImage("", "", imagePath,imageGroup)
}
