package com.c.data

/**
 * 搜索历史
 */
data class SectionSearchHistory(
        val _vod: String,
        val header: Header? = null,
        val data: List<ItemSearchHistory>
) : VodListItem
