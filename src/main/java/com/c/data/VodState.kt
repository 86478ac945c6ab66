/*
 * Holds a video's user state: favourite flag, last play position, optional subscription and
 * disabled sites with tip text.
 */
package com.c.data

data class VodState(
    val isFavor: Boolean = false,
    val lastPlay: VodStateLastPlay = VodStateLastPlay(),
    val subscribeData: SubscribeState? = null,
    val disableSites: List<String> = emptyList(),
    val disableSitesTip: String = "",
)
