/*
 * Pairs a download URL with its accompanying text; both must be given.
 */
package com.c.data

data class AppDownload (
    val url: String,
    val text: String
)
