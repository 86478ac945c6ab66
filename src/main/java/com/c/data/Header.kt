/*
 * Holds display data for a titled section header, where the icon and cover URLs are resolved on
 * demand from a path and group pair.
 */
package com.c.data

import com.dralafen.DomainResolver

data class Header(
    val title: String,
    val id: String?=null,
    val subTitle: String?=null,
    val iconPath: String?=null,
    val iconGroup: String?=null,
    val coverPathHorizontal: String?=null,
    val coverGroupHorizontal: String?=null,
    val coverPathVertical: String?=null,
    val coverGroupVertical: String?=null,
    val url: String? = null,
    val summary: String? = null,
    val count: Int? = 0,
    val dayText: String? = null,
    val countText: String? = null
) {
    /**
     * Recomputed on every read from the horizontal pair only; the vertical cover fields aren't
     * used here.
     */
    val cover get() = DomainResolver.resolveImageUrl(coverPathHorizontal, coverGroupHorizontal)
    val icon get() = DomainResolver.resolveImageUrl(iconPath, iconGroup)
}
