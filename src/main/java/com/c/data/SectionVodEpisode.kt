/*
 * Holds a mutable episode list with a title, and both default to empty.
 */
package com.c.data

data class SectionVodEpisode(
    var data: List<VodEpisodeItem> = emptyList(),
    val title: String = ""
)
