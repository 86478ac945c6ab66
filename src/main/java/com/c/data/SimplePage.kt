/*
 * Holds one page of items plus a next string that shows whether more pages follow.
 */
package com.c.data

data class SimplePage<ItemType>(
    val next: String,
    val items: List<ItemType>
) {
    /**
     * Set once at construction, so it stays fixed; any non-empty next makes it true.
     */
    val hasMore = next.isNotEmpty()
}
