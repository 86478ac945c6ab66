/*
 * A list section whose entries are themselves list items, so sections can nest.
 */
package com.c.data

data class SectionTime(
    val _vod: String,
    val header: Header? = null,
    val data: List<VodListItem>
) : VodListItem
