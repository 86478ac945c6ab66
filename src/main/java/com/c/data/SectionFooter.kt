package com.c.data

/**
 * The only VodListItem here without a header or children; it holds just one string.
 */
data class SectionFooter(
    val data: String
) : VodListItem
