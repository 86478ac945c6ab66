/*
 * Immutable record of one vod playback session with Int counters; omitted episode fields default
 * to "0" and 0, and playDuration to 60.
 */
package com.c.data

data class VodLog(
    val vodId: String,
    val startAt: Long,
    val endAt: Long,
    val duration: Int,
    val fastForwardCount: Int,
    val lastPlayTime: Int,
    val playProgress: Int = 0,
    val siteId: String = "",
    val episodeId: String = "0",
    val episodeIndex: Int = 0,
    val episodeTitle: String = "",
    val vodChannelId: String = "",  // 频道ID
    val playDuration: Int = 60
)
