/*
 * Holds a mutable recommendation section whose header defaults to null and whose data defaults to
 * an empty list.
 */
package com.c.data

data class SectionVodRecommend(
    var header: Header? = null,
    var data: List<VodListItem> = emptyList()
)
