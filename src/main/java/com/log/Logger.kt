/*
 * Forwards log messages: both Logger functions to one com.daldalin.Logger.log call, and the other
 * two to LogUtil.logError.
 */
package com.log

import com.dralafen.LogUtil

object Logger {
    fun e(message: String) = com.daldalin.Logger.log(message)

    fun d(message: String) = com.daldalin.Logger.log(message)
}

object LogUtils {
    fun d(message: String) = LogUtil.logError(message)
}

fun logError(message: String) = LogUtil.logError(message)
