/*
 * Describes a group to display, with a default label and an image address resolved from path and
 * group.
 */
package com.c.data

import com.dralafen.DomainResolver

data class OfficialGroup(
    val title: String,
    val desc: String = "",
    val imageGroup: String? = null,
    val imagePath: String? = null,
    val url: String = ""
) {
    /**
     * Returns the fixed default label whenever desc is an empty string.
     */
    val descText: String
        get() = if (desc.isEmpty()) "加入" else desc

    /**
     * 由 imagePath 与 imageGroup 得出图片地址。
     */
    fun getImage(): String? = DomainResolver.resolveImageUrl(imagePath, imageGroup)
}
