package com.dralafen

import com.c.data.XuPingResult

/**
 * Sends a heartbeat to all hosts at once and returns the first one that answers, with the time
 * it took, or null when none answers within 3 seconds.
 */
suspend fun XuPingChecker(hosts: List<String>): XuPingResult? {
    val start = System.currentTimeMillis()
    val url = HostChecker.raceHosts(hosts) ?: return null
    return XuPingResult(url, (System.currentTimeMillis() - start).toInt())
}
