package com.c.data

import com.V3.n
import com.V3.s
import com.c.marketing.base.ItemInfo

data class VodAd(
    val id: String,
    val duration: Int = 0,
    val canClose: Boolean = false,
    val items: List<ItemInfo> = emptyList()
) {
    fun adItem(): ItemInfo = s.D(n.g(items))
    /**
     * True only for a positive duration; zero or a negative value gives false.
     */
    fun durationType() = duration > 0
}
