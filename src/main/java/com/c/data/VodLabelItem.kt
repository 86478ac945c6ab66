/*
 * Holds a label's id, name, url and active flag; linkUrl simply returns url.
 */
package com.c.data

data class VodLabelItem(
    val id: String,
    val name: String,
    val url: String,
    val isActive: Boolean = false,
) {
    val linkUrl: String
        get() = url
}
