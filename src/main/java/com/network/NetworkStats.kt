package com.network

import com.app.network.CacheInterceptor

/** The interceptor's count of failed non-CDN requests. */
object NetworkStats {
    var logicFailCount: Int
        get() = CacheInterceptor.logicFailCount
        set(value) {
            CacheInterceptor.logicFailCount = value
        }
}
