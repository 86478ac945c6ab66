package com.c.data

/**
 * A marketing (ad) section, named by its ad place id.
 */
interface MkSectionItem {
    val placeId: String
}
