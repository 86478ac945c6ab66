package com.solvefen

import com.dralafen.LogUtil

/**
 * Logs the steps of an update.
 */
object InstallTracker {
    fun track(step: String) {
        LogUtil.logError("install: $step")
    }

    /** Keeps an ad's APK link for the helper's next install. */
    @JvmStatic
    fun track(helper: InstallHelper, url: String) = helper.applyUpdateUrl(url)
}
