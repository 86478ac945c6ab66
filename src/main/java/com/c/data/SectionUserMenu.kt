/*
 * A list section of RightMenu entries with an optional header, itself a VodListItem.
 */
package com.c.data

data class SectionUserMenu(
    val header: Header? = null,
    val data: List<RightMenu>
) : VodListItem
