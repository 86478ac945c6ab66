package com.app.network

import com.dralafen.LogUtil

/**
 * Logs a failed call that no page shows.
 */
fun reportError(error: Throwable) {
    LogUtil.logError("request failed: $error")
}
