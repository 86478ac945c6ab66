/*
 * A list item that carries a single string value and nothing else.
 */
package com.c.data

data class SectionHeaderPlaceholder(
        val data: String
) : VodListItem
