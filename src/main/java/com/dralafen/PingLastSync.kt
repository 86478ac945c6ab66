/*
 * Passes host lists for a type to XuPingChecker and stores the first non-null result via
 * HostChecker.saveResult. A last host still in the remote list is checked on its own; a missing
 * host or a null result hands over to pingWalkSequence, and a first run without a last host tries
 * the local list only.
 */
package com.dralafen

import com.c.data.XuPingResult
import kotlinx.coroutines.coroutineScope

/**
 * Tries the last used host first; unsaved outcomes fall back to pingWalkSequence, except when
 * lastedHost is null on a first run.
 */
suspend fun pingLastSync(lastedHost: String?, isFirst: Boolean, type: String) {
    if (lastedHost != null) {
        val remoteList = HostChecker.getRemoteList(type)
        if (remoteList.isNotEmpty() && remoteList.contains(lastedHost)) {
            // Only the last host is checked here: with last host a and remote list [a, b],
            // XuPingChecker gets [a] and b is left to pingWalkSequence.
            val mutableListOf = listOf(lastedHost)
            LogUtil.logError("sxPing -last $type ---- ${mutableListOf.size}")
            val result: XuPingResult? = coroutineScope {
                XuPingChecker(mutableListOf)
            }
            LogUtil.logError("sxPing -last $type Result = ${result != null}")
            result?.let {
                HostChecker.saveResult(type, it)
                return
            }
            pingWalkSequence(type)
        } else {
            pingWalkSequence(type)
        }
    } else if (!isFirst) {
        pingWalkSequence(type)
    } else {
        val localList = HostChecker.getLocalList(type)
        LogUtil.logError("sxPing -local $type ---- ${localList.size}")
        if (localList.isEmpty()) {
            return
        }
        val result: XuPingResult? = coroutineScope {
            XuPingChecker(localList)
        }
        LogUtil.logError("sxPing -local $type Result = ${result != null}")
        result?.let {
            HostChecker.saveResult(type, it)
        }
    }
}
