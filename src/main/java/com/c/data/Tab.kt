/*
 * Describes one navigation tab; its two icon URLs are built from stored path and group pairs
 * through DomainResolver. By default it is a home-type tab with index -1 and no icon fields.
 */
package com.c.data

import com.dralafen.DomainResolver

data class Tab(
    val name: String,
    val text: String,
    val index: Int = -1,
    val type: String = "home",
    val isAdult: Int = 0,
    val channelId: Int = 0,
    val isSelected: Boolean = false,
    val iconNormalPath: String? = null,
    val iconNormalGroup: String? = null,
    val iconActivePath: String? = null,
    val iconActiveGroup: String? = null,
    val url: String? = null
) {
    /**
     * A getter, so DomainResolver is called on every access and the result is never cached.
     */
    val iconActive: String?
        get() = DomainResolver.resolveImageUrl(iconActivePath, iconActiveGroup)

    /**
     * Same as iconActive, but built from the normal-state path and group.
     */
    val iconNormal: String?
        get() = DomainResolver.resolveImageUrl(iconNormalPath, iconNormalGroup)
}
