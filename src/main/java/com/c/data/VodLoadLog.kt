/*
 * Immutable record of one vod load attempt: an Int success flag, Long start, end and duration, and
 * defaulted site, episode and error fields.
 */
package com.c.data

data class VodLoadLog(val vodId: String,
                      val isSuccess: Int,
                      val startAt: Long, val endAt: Long, val duration: Long,
                      val siteId: String = "", val episodeId: String = "0",
                      val episodeIndex: Int = 0, val episodeTitle: String = "", val errorMsg: String = "", // 失败原因
                      val vodChannelId: String = ""  // 频道ID
)
