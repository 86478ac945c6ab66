/*
 * Holds the home topic's content blocks, empty unless supplied.
 */
package com.c.data

data class HomeTopic(
    val blocks: List<VodListItem> = emptyList()
)
