/*
 * Maps the network interceptor's two failure counters to read-write properties that keep no state
 * of their own, and gives the call's loading-dialog attachment a plain function form.
 */
package com.support

import androidx.fragment.app.FragmentActivity
import com.api.ResultCall
import com.app.network.CacheInterceptor
import com.app.network.attachLoadingDialog

/** The interceptor's failure counts: blockFailures for CDN requests, hotKeyFailures for the others. */
object Counters {
    var blockFailures: Int
        get() = CacheInterceptor.cacheFailCount
        set(value) {
            // No copy is kept here, so writing 0 resets the interceptor's own count.
            CacheInterceptor.cacheFailCount = value
        }

    var hotKeyFailures: Int
        get() = CacheInterceptor.logicFailCount
        set(value) {
            CacheInterceptor.logicFailCount = value
        }
}

fun <T> withLoading(call: ResultCall<T>, act: FragmentActivity, cancelable: Boolean, loadingText: String) =
    call.attachLoadingDialog(act, cancelable, loadingText)
