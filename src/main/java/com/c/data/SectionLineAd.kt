/*
 * A list and section item whose placeId getter returns its data string as is.
 */
package com.c.data

data class SectionLineAd(
        val _vod: String,
        val data: String
) : VodListItem, MkSectionItem {
    override val placeId: String
        get() = data

}
