/*
 * Groups a query string with a selected value, empty by default, and its tabs.
 */
package com.c.data

data class TagItem(
    val query:String,
    val selected:String="",
    val data:List<TagTab> = emptyList(),
)
