/*
 * Holds no counts of its own: each property reads and writes one of CacheInterceptor's two
 * counters, so every name for a counter stays in step.
 */
package com.request

import com.app.network.CacheInterceptor

/** The interceptor's failure counts: errorCount for CDN requests, failCount for the others. */
object RequestStats {
    var errorCount: Int
        get() = CacheInterceptor.cacheFailCount
        set(value) {
            CacheInterceptor.cacheFailCount = value
        }

    var failCount: Int
        get() = CacheInterceptor.logicFailCount
        set(value) {
            CacheInterceptor.logicFailCount = value
        }
}

/**
 * The same counter as failCount, not errorCount.
 */
object ErrorCounter {
    var count: Int
        get() = CacheInterceptor.logicFailCount
        set(value) {
            CacheInterceptor.logicFailCount = value
        }
}

/**
 * The same counter as errorCount.
 */
object LoadCounter {
    var count: Int
        get() = CacheInterceptor.cacheFailCount
        set(value) {
            CacheInterceptor.cacheFailCount = value
        }
}
