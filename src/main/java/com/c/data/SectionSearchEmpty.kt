/*
 * A list item with an optional header; data defaults to a fixed message string.
 */
package com.c.data

data class SectionSearchEmpty(
        val header: Header? = null,
        val data: String = "真遗憾，没有找到您要的影片内容，试试别的吧！"
) : VodListItem
