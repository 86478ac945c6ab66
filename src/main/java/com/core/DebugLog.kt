/*
 * Logs a debug message through LogUtil's error-level log call.
 */
package com.core

import com.dralafen.LogUtil

fun debugLog(message: String) = LogUtil.logError(message)
