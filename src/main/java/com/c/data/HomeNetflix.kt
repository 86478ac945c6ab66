/*
 * Holds the content blocks for a home screen section, defaulting to none.
 */
package com.c.data

data class HomeNetflix(
    val blocks: List<VodListItem> = emptyList()
)
