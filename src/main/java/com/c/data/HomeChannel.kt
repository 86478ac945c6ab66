/*
 * Carries the ordered content blocks of a home channel screen, empty by default.
 */
package com.c.data

data class HomeChannel(
    val blocks: List<VodListItem> = emptyList()
)
