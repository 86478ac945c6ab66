/*
 * Holds one page of VodListItem entries together with a next string.
 */
package com.c.data

data class VodListPage(
    val items: List<VodListItem>,
    val next: String = ""
) {

}
