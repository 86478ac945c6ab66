/*
 * Holds hot search keywords, empty by default, and a showRefresh flag defaulting to true.
 */
package com.c.data

data class SearchHotKey(
    val keywords: List<ItemSearchKey> = emptyList(),
    val showRefresh: Boolean = true,
)
