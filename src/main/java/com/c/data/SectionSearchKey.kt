package com.c.data

/**
 * 搜索关键词
 */
data class SectionSearchKey(
        val _vod: String,
        val header: Header? = null,
        val data: List<ItemSearchKey>
) : VodListItem
