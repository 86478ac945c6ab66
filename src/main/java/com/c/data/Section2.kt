/*
 * Same shape as Section1, but kept as a separate VodListItem type so code can tell them apart.
 */
package com.c.data

data class Section2(
    val _vod: String,
    val header: Header? = null,
    val data: List<VodListItem>
) : VodListItem
