package com.solvefen

import com.dralafen.LogUtil

/**
 * Logs the steps of an update.
 */
object InstallTracker {
    fun track(step: String) {
        LogUtil.logError("install: $step")
    }
}
