package com.c.data

/**
 * 搜索失败
 */
data class SectionSearchFail(
        val header: Header? = null,
        val data: String = "请求失败，点击重试"
) : VodListItem
