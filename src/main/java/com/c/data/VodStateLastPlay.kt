/*
 * Records the last played site, episode and position, with empty and zero values as defaults.
 */
package com.c.data

data class VodStateLastPlay(
    val siteId: String = "",
    val episodeId: String = "0",
    val episodeIndex: Int = 0,
    val playTime: Int = 0,
    val playProgress: Int = 0,
)
