/*
 * Sends periodic online-play reports while a VodPlayFragment is open. OnlineReportJob wraps
 * runOnlineReport in a CoroutineScope lambda for the player page to launch, and it ignores its
 * completion argument. Each round reads the length and position from mVideoView and the
 * identifiers from playViewModel, then packs them into a VodLog. That log is flattened into a
 * string map by reflection and sent through LogService.playOnlineLog, and "event_vod_add_history"
 * is posted in the callWithDefaultScope block. The loop has no exit of its own and ends when delay
 * throws on cancellation.
 */
package com.app.home

import com.api.ApiCache
import com.api.callWithDefaultScope
import com.c.data.VodLog
import com.dralafen.logError
import com.event.EventBus
import com.l1.LogService
import com.jalderen.limit.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.math.max
import kotlin.reflect.full.memberProperties

/** The online report as the player page launches it. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun OnlineReportJob(fragment: VodPlayFragment, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    { fragment.runOnlineReport() }

/**
 * 播放期间按间隔循环上报在线播放日志，直到协程被取消。
 */
suspend fun VodPlayFragment.runOnlineReport() {
    // With logInterval 30 this gives 60000, and with 120 it gives 120000.
    val onlineInterval = max(60L, AppConfig.instance.logInterval) * 1000 // 上报间隔，至少60秒
    isDataLoaded = true
    delay(onlineInterval)

    while (true) {
        logError("online isActive ======= $isActive")
        if (isActive && mVideoView != null && playViewModel.vodDetail != null) {
            val duration = (mVideoView!!.duration / 1000).toInt()
            val timePlayed = (mVideoView!!.currentPosition / 1000).toInt()
            val vodId = playViewModel.vodId
            val startTime = playViewModel.loadStartTime
            val endTime = System.currentTimeMillis()
            // A zero duration would make the percentage below divide by zero. The continue skips
            // the wait at the loop end, so only one interval passes per round.
            if (duration < 1 || timePlayed < 1 || endTime - startTime < 1800) {
                isDataLoaded = true
                delay(onlineInterval)
                continue
            }

            // This is an integer percentage: 45 of 5400 gives 0, which the next line clamps to 1,
            // and 2700 of 5400 gives 50.
            val tmp = (timePlayed * 100 / duration)
            val playProgress =  if (tmp < 1) 1 else tmp
            logError("online vod tmp=${tmp} - playProgress= ${playProgress} | ${max(60L, AppConfig.instance.logInterval).toInt()}")
            // The last argument is the interval in whole seconds, recomputed here, not the
            // millisecond value the loop waits on.
            val report = VodLog(vodId, startTime, endTime, duration, playViewModel.loadingFlag, timePlayed, playProgress!!,
                playViewModel.siteId, playViewModel.episodeId, playViewModel.episodeIndex,
                playViewModel.episodeTitle, playViewModel.channelId, max(60L, AppConfig.instance.logInterval).toInt())
            // Retrofit's QueryMap rejects null values, so each VodLog property becomes an entry
            // keyed by its name, with null replaced by an empty string.
            ApiCache.create(LogService::class.java).playOnlineLog(
                VodLog::class.memberProperties.associateBy { it.name }.let { s ->
                    s.keys.associateWith {
                        s[it]?.get(report) ?: ""
                    }
                }
            ).callWithDefaultScope {
                // The report is what the server keeps as the watch history.
                EventBus.post("event_vod_add_history")
            }.onError {
            }
        }
        isDataLoaded = true
        delay(onlineInterval)
    }
}
