/*
 * A list item grouping child items under an optional header.
 */
package com.c.data

data class SectionNav (
        val _vod: String,
        val header: Header? = null,
        val data: List<VodListItem>
) : VodListItem
