/*
 * A block VodListItem section with a _vod string, an optional header, and nested list items.
 */
package com.c.data

data class SectionBlock1(
    val _vod: String,
    val header: Header? = null,
    val data: List<VodListItem>
) : VodListItem
