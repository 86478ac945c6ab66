/*
 * A list and section item whose placeId returns the data string unchanged.
 */
package com.c.data

data class SectionHomeAd1(
        val _vod: String,
        val data: String
) : VodListItem, MkSectionItem {
    override val placeId: String
        get() = data
}
