/*
 * Unlike the other sections, its children are SectionBlockWeekSub groups rather than plain
 * VodListItem entries.
 */
package com.c.data

data class SectionBlockWeek1(
    val _vod: String,
    val header: Header? = null,
    val data: List<SectionBlockWeekSub>
) : VodListItem
