package com.c.data

/**
 * One group inside SectionBlockWeek1, with id, title, and items; unselected unless selected is
 * passed.
 */
data class SectionBlockWeekSub(
    val id: String,
    val title: String,
    val items: List<VodListItem>,
    val selected: Boolean = false
)
