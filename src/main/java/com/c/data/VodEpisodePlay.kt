/*
 * Holds a single url string as an immutable data value.
 */
package com.c.data

data class VodEpisodePlay(
    val url: String
) {
}
