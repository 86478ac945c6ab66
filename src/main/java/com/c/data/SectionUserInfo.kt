/*
 * Pairs a Me value with an ad placement string and is not a VodListItem.
 */
package com.c.data

data class SectionUserInfo(
    val userInfo: Me,
    val adPlace: String
)
