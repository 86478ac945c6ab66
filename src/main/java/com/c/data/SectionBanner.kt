/*
 * A banner VodListItem section with a _vod string, an optional header, and child items.
 */
package com.c.data

data class SectionBanner(
    val _vod: String,
    val header: Header? = null,
    val data: List<VodListItem>
) : VodListItem
