package com.c.data

/**
 * 线路
 */
data class SectionLine(
        val _vod: String,
        val index: Int = 0,
        val isRefresh: Boolean = false, // 是否刷新数据
        val header: Header? = null,
        val data: List<VodListItem>
) : VodListItem
