/*
 * A VodListItem section holding a _vod string, an optional header, and nested VodListItem
 * children.
 */
package com.c.data

data class Section1(
    val _vod: String,
    val header: Header? = null,
    val data: List<VodListItem>
) : VodListItem
