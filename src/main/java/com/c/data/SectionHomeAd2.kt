/*
 * Shaped like SectionHomeAd1: its placeId getter returns data on every read.
 */
package com.c.data

data class SectionHomeAd2(
        val _vod: String,
        val data: String
) : VodListItem, MkSectionItem {
    override val placeId: String
        get() = data

}
