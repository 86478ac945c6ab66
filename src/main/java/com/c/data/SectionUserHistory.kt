/*
 * A list section of VodCommon entries with an optional header, itself a VodListItem.
 */
package com.c.data

data class SectionUserHistory(
    val header: Header? = null,
    val data: List<VodCommon>
) : VodListItem
