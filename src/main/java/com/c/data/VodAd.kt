/*
 * Describes one ad with a display duration, a close flag and candidate items.
 */
package com.c.data

import com.c.marketing.base.ItemInfo

data class VodAd(
    val id: String,
    val duration: Int = 0,
    val canClose: Boolean = false,
    val items: List<ItemInfo> = emptyList()
) {
    /**
     * Returns a random item and throws when items is empty, as it is by default.
     */
    fun adItem(): ItemInfo = items.shuffled().first()
    fun durationType() = duration > 0
}
