/*
 * Runs the remote, pulled, then local fallback for a type like pingWalkSequence, but logs the
 * milliseconds elapsed since the start on every exit. A non-null XuPingChecker result is saved
 * with HostChecker.saveResult and ends the walk. The useTime log names the step that succeeded, or
 * says fail when the local list is empty or its result is null.
 */
package com.dralafen

import com.c.data.XuPingResult
import kotlinx.coroutines.coroutineScope

suspend fun pingWalkTimed(type: String) {
    // Wall-clock start shared by every useTime log; for example, a start of 1000 and a remote
    // success at 1350 logs 350.
    val startTime = System.currentTimeMillis()
    val remoteList = HostChecker.getRemoteList(type)
    LogUtil.logError("sxPing walk remote ---- $type ${remoteList.isNotEmpty()} | $remoteList")
    if (remoteList.isNotEmpty()) {
        val result: XuPingResult? = coroutineScope {
            XuPingChecker(remoteList)
        }
        LogUtil.logError("sxPing Result remote $type $result")
        result?.let {
            HostChecker.saveResult(type, it)
            val useTime = System.currentTimeMillis()
            LogUtil.logError("sxPing useTime remote $type =  ${useTime-startTime}")
            return
        }
    }

    // Unlike pingWalkSequence, an empty remote list skips pullDomainSets entirely and goes
    // straight to the local hosts.
    if (remoteList.isNotEmpty() && HostChecker.pullDomainSets()) {
        //推送
        val pullList = HostChecker.getRemoteList(type)
        LogUtil.logError("sxPing walk pull ---- $type ${pullList.isNotEmpty()} | $pullList")
        if (pullList.isNotEmpty()) {
            val result: XuPingResult? = coroutineScope {
                XuPingChecker(pullList)
            }
            LogUtil.logError("sxPing Result pull $type $result")
            result?.let {
                HostChecker.saveResult(type, it)
                val useTime = System.currentTimeMillis()
                LogUtil.logError("sxPing useTime pull $type =  ${useTime-startTime}")
                return
            }
        }
    }
    //本地
    val localList = HostChecker.getLocalList(type)
    LogUtil.logError("sxPing walk local ---- $type ${localList.isNotEmpty()} | $localList")
    if (localList.isEmpty()) {
        val useTime = System.currentTimeMillis()
        LogUtil.logError("sxPing useTime fail $type =  ${useTime-startTime}")
        return
    }
    val localResult: XuPingResult? = coroutineScope {
        XuPingChecker(localList)
    }
    LogUtil.logError("sxPing Result local $type $localResult")
    localResult?.let {
        HostChecker.saveResult(type, it)
        val useTime = System.currentTimeMillis()
        LogUtil.logError("sxPing useTime local $type =  ${useTime-startTime}")
        return
    }
    // Reached only when the local list was non-empty but XuPingChecker returned null, so it is
    // logged as fail like the empty-list case above.
    val useTime = System.currentTimeMillis()
    LogUtil.logError("sxPing useTime fail $type =  ${useTime-startTime}")
}
