/*
 * Wraps a page section's list items, defaulting to an empty list.
 */
package com.c.data

data class PageSectionBlocks(
    val blocks: List<VodListItem> = emptyList()
)
