/*
 * Holds a mutable play-source list with a title, and both default to empty.
 */
package com.c.data

data class SectionVodSource(
    var data: List<VodPlaySourcesItem> = emptyList(),
    val title: String = ""
)
