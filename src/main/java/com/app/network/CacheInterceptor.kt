/*
 * Acts as an OkHttp circuit breaker that keeps requests flagged by the X-CDN header apart from all
 * other requests. Before each request it reads shared counters held in the companion object. Once
 * a counter reaches three, it is zeroed and the request fails without being sent. After a response
 * arrives, any failure other than 304 either aborts a cache request at once or, for codes not in
 * the listed set, is tallied per host under a lock on the host map.
 */
package com.app.network

import com.dralafen.LogUtil.logError
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class CacheInterceptor : Interceptor {

    /**
     * Matches the scheme, host and optional port up to the first slash after them, so every path
     * on one server maps to the same key. A URL it cannot match gives an empty host, which skips
     * counting.
     */
    val hostPattern = Regex("https?://[\\w\\-\\.\\:]+/")
    val cacheHostCounts = LinkedHashMap<String, Int>()
    val logicHostCounts = LinkedHashMap<String, Int>()
    /**
     * Failures with these codes count as ordinary answers and never raise the per-host tally.
     */
    val errorCodes = listOf(400, 401, 403, 404, 405, 406, 500)

    companion object CacheReset {
        @JvmField
        var cacheFailCount = 0

        @JvmField
        var logicFailCount = 0

        /** Failed favourite toggles in a row; a favourite result clears it. */
        @JvmField
        var favorFailCount = 0

        // A null argument adds one to the counter, while any number replaces it. resetCacheCount
        // relies on the second case, passing 0.
        fun setCacheCount(v: Int?) {
            logError("xxx $cacheFailCount")
            if (v == null) {
                cacheFailCount += 1
            } else {
                cacheFailCount = v
            }
        }

        fun setLogicCount(v: Int?) {
            if (v == null) {
                logicFailCount = logicFailCount + 1
            } else {
                logicFailCount = v
            }
        }

        fun resetCacheCount() = setCacheCount(0)

        fun resetLogicCount() = setLogicCount(0)

        // Reads and writes the same field as cacheFailCount, so assigning it also moves the cache
        // breaker.
        var selfCheckState: Int
            get() = cacheFailCount
            set(value) {
                cacheFailCount = value
            }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast throws ClassCastException when the chain is any other implementation.
        chain as RealInterceptorChain
        val request = chain.request()
        // Requests carrying "X-CDN: 1" go through the CDN and are counted separately
        val cacheRequest = request.header("X-CDN") == "1"
        logError(" getCacheCount $cacheFailCount | getLogicCount- $logicFailCount")
        if (cacheRequest) {
            // The counter is zeroed before throwing, so the next cache request goes through and
            // only one request is refused each time the breaker trips.
            if (cacheFailCount >= 3) {
                CacheReset.resetCacheCount()
                try {
                    cacheHostCounts.clear()
                } catch (e: Exception) {
                }
                throw RequestFailException("request cache ${request.url()}")
            }
        } else if (logicFailCount >= 3) {
            CacheReset.resetLogicCount()
            try {
                synchronized(logicHostCounts) { logicHostCounts.clear() }
            } catch (e: Exception) {
            }
            throw RequestFailException("request logic ${request.url()}")
        }
        val resp = chain.proceed(request)
        val urlPath = request.url().toString()
        val host = hostPattern.find(urlPath)?.value ?: ""
        if (host.length > 0 && !resp.isSuccessful && resp.code() != 304) {
            logError("resp host=$host =  ${resp.code()} -> ${resp.message()} | ${resp.isSuccessful}")
            if (cacheRequest) {
                cacheHostCounts.clear()
                // The caller never receives this response, so it is closed here to release its
                // body and connection.
                resp.close()
                throw RequestFailException("request cache fail $host | ${resp.code()}=${resp.message()}")
            }
            if (!errorCodes.contains(resp.code())) {
                var logicCount = 0
                try {
                    synchronized(logicHostCounts) {
                        // Example: a host already at 5 fails again, so value becomes 6, the whole
                        // map is cleared and the check below throws. Values 1 to 5 are stored, and
                        // the response is returned to the caller.
                        val value = (logicHostCounts[host] ?: 0) + 1
                        // Forget all hosts once one of them fails more than five times
                        if (value > 5) {
                            logicHostCounts.clear()
                        } else {
                            logicHostCounts.put(host, value)
                        }
                        logicCount = value
                    }
                } catch (e: Exception) {
                    logError("resp logic host=${e.message}")
                }
                if (logicCount > 5) {
                    resp.close()
                    throw RequestFailException("request max logic fail ${request.url()}")
                }
            }
        }
        return resp
    }
}
