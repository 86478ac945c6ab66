/*
 * Calls the activity's startConnect once per configured interval for as long as the passed
 * coroutine scope stays active.
 */
package com.app.home

import com.belviren.tv.video.TvConnectActivity
import com.dralafen.LogUtil
import com.jalderen.limit.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.max

class ActiveDataPoller(
    private val activity: TvConnectActivity
) {
    suspend fun poll(scope: CoroutineScope) {
        // Configured interval in seconds, never below 2
        val delayTime = max(2, AppConfig.instance.connectPlayApiInterval) * 1000L
        while (scope.isActive) {
            // Because the wait comes first, the first connect happens one full interval after poll
            // starts; a configured value of 1 still gives 2000 ms.
            delay(delayTime)
            LogUtil.logError("tv isActive data ======= ")
            activity.startConnect()
        }
    }
}
