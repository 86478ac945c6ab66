package com.h6

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Cancelling the awaiting coroutine calls cancel() on the receiver. Callback b resumes with the
 * response and callback a rethrows its throwable.
 */
suspend fun <T: Any> b<T>.awaitResponse(): x<T> {
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            cancel()
        }
        Z(object : d<T> {
            override fun b(call: b<T>, response: x<T>) {
                continuation.resume(response)
            }
            override fun a(call: b<T>, t: Throwable) {
                continuation.resumeWithException(t)
            }
        })
    }
}
/*
* 抛出异常
* */
suspend fun postException(exception: Exception): Nothing {
    // Never returns normally. The exception is delivered after a dispatch onto
    // Dispatchers.Default, not thrown synchronously.
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        // 切线程
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            continuation.intercepted().resumeWithException(exception)
        })
        // Tells the caller to suspend until the dispatched resume runs.
        COROUTINE_SUSPENDED
    }
}
