/*
 * A list item holding child items, a position index and a refresh flag.
 */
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
) : VodListItem {
    /**
     * Copies with a new index or refresh flag, keeping _vod, header and data; the parameter name
     * refresh is forwarded as isRefresh.
     */
    fun copy(index: Int = this.index, refresh: Boolean = isRefresh) = copy(index = index, isRefresh = refresh)
}
