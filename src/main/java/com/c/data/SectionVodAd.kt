/*
 * Wraps one string that acts both as a list item and as a section placement.
 */
package com.c.data

data class SectionVodAd(
    val data: String
) : VodListItem, MkSectionItem {
    /**
     * The wrapped string is returned unchanged as the placement id.
     */
    override val placeId: String
        get() = data
}
