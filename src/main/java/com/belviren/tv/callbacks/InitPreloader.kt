package com.belviren.tv.callbacks

import com.ads.AdParser
import com.api.ApiCache
import com.belviren.tv.main.SplashActivity
import com.dralafen.LogUtil
import com.l1.AppService

/**
 * Loads the ad places (config/units) before the init request, so that the splash can show its
 * ad, or move on to the video splash, once the wait is over. Runs on a worker thread; a failure
 * leaves the splash without an ad.
 */
internal class InitPreloader(activity: SplashActivity) {
    fun load() {
        try {
            ApiCache.create(AppService::class.java).getMarketingInfo().execute().body()?.let {
                AdParser.parse(it)
            }
        } catch (e: Exception) {
            LogUtil.logError("preload places failed: ${e.message}")
        }
    }
}
