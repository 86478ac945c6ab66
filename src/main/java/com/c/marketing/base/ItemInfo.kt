/*
 * Describes one ad item: a link, an image location and a type string that marks video or download
 * items.
 */
package com.c.marketing.base

import androidx.annotation.Keep
import com.c.data.StaticImage

@Keep
data class ItemInfo(
    val url: String,
    val imageGroup: String,
    val imagePath: String,
    val type: String = ""
) {
    /**
     * Builds a StaticImage from imagePath and imageGroup, with fixed values for the first two
     * arguments.
     */
    fun imageStatic() = StaticImage("0", "", imagePath, imageGroup)

    fun isVideo() = type.isNotEmpty() && type == "video"

    fun linkUrl() = url

    fun isDownloadApk() = type.isNotEmpty() && type == "download"

}
