/*
 * All three shortcuts send the message to LogUtil.logError.
 */
package com.dralafen

fun logError(msg: String) = LogUtil.logError(msg)

fun String.guardError() = LogUtil.logError(this)

fun logLeanback(msg: String) = LogUtil.logError(msg)
