package com.network

import com.app.network.CacheInterceptor

/** The interceptor's count of failed CDN requests. */
object RequestFailures {
    var count: Int
        get() = CacheInterceptor.cacheFailCount
        set(value) {
            CacheInterceptor.cacheFailCount = value
        }
}
