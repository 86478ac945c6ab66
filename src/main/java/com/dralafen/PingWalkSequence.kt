/*
 * Tries remote, pulled, then local host lists for a type, stopping at the first non-null
 * XuPingChecker result, which HostChecker.saveResult stores. An empty list skips its step, a null
 * result falls through to the next, and if every step fails nothing is saved.
 */
package com.dralafen

import com.c.data.XuPingResult
import kotlinx.coroutines.coroutineScope

suspend fun pingWalkSequence(type: String) {
    //远程
    val remoteList = HostChecker.getRemoteList(type)
    LogUtil.logError("sxPing walk $type remote ---- ${remoteList.size}")
    if (remoteList.isNotEmpty()) {
        val result: XuPingResult? = coroutineScope {
            XuPingChecker(remoteList)
        }
        LogUtil.logError("sxPing walk $type remote Result = ${result != null}")
        result?.let {
            HostChecker.saveResult(type, it)
            return
        }
    }
    //推送
    if(HostChecker.pullDomainSets()){
        // Read again after pullDomainSets returns true, so this step checks the remote list as it
        // stands after the pull; when pullDomainSets returns false the pull step is skipped.
        val pullList = HostChecker.getRemoteList(type)
        LogUtil.logError("sxPing walk $type pull ---- ${pullList.size}")
        if (pullList.isNotEmpty()) {
            val result: XuPingResult? = coroutineScope {
                XuPingChecker(pullList)
            }
            LogUtil.logError("sxPing walk $type pull Result = ${result != null}")
            result?.let {
                HostChecker.saveResult(type, it)
                return
            }
        }
    }
    //本地
    val localList = HostChecker.getLocalList(type)
    LogUtil.logError("sxPing walk $type local---- ${localList.size}")
    if (localList.isEmpty()) return
    val localResult: XuPingResult? = coroutineScope {
        XuPingChecker(localList)
    }
    LogUtil.logError("sxPing walk $type local Result = ${localResult != null}")
    localResult?.let {
        HostChecker.saveResult(type, it)
    }
}
