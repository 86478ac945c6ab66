package com.c.data

import com.dralafen.DomainResolver

data class StaticImage(val id: String, val image: String, val imagePath: String, val imageGroup: String) {

    /** Index of the image's group: the cached one, else the resolved item's, else "0". */
    fun imageIndex(): String {

        // An http path already carries its host, so no group index applies.
        if (imagePath.isNotEmpty() && imagePath.startsWith("http")) {
            return "0"
        }
        if (imageGroup.isEmpty())
            return "0"
        // A cached index wins; findGroup runs only on a cache miss.
        val indexByCache = DomainResolver.indexByGroup[imageGroup]
        return (indexByCache ?: DomainResolver.findGroup(imageGroup)?.index)?.toString() ?: "0"

    }


    /** Absolute paths are returned as they are; relative ones are resolved against the image's group. */
    fun imageUrl(): String? {

        if (imagePath.isNotEmpty() && imagePath.startsWith("http")) {
            return imagePath
        }
        if (imagePath.isNotEmpty() && imageGroup.isNotEmpty()) {
            return DomainResolver.buildImageUrl(imagePath, imageGroup)
        }
        // Empty path, or relative path without a group.
        return null
    }
}
