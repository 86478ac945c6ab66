/*
 * Version, install URL and description for one platform, each defaulting to an empty string.
 */
package com.c.data

data class AppItem (
    val ver: String = "",
    val installUrl: String = "",
    val desc: String = ""
)
