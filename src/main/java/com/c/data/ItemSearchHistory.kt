/*
 * Keeps one parcelable search-history entry and turns its image fields into a StaticImage.
 */
package com.c.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemSearchHistory(
    val id: String,
    val title: String,
    val url: String,
    val image: String = "",
    val imagePath: String = "",
    val imageGroup: String = ""
) : Parcelable {

    fun imageStatic(): StaticImage {
        // Arguments are positional, so their order must match StaticImage's constructor.
        return StaticImage(id, image, imagePath, imageGroup)
    }
}
