/*
 * Bridges Retrofit callbacks and coroutines. awaitResponse suspends until an enqueued Call
 * answers, and postException throws after moving to Dispatchers.Default.
 */
package com.h6

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Cancelling the awaiting coroutine calls cancel() on the receiver. Callback onResponse resumes with
 * the response and callback onFailure rethrows its throwable.
 */
suspend fun <T: Any> Call<T>.awaitResponse(): Response<T> {
    // Any HTTP response, including an error status, resumes normally. Only a transport failure
    // reaches onFailure and throws.
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            cancel()
        }
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                continuation.resume(response)
            }
            override fun onFailure(call: Call<T>, t: Throwable) {
                continuation.resumeWithException(t)
            }
        })
    }
}
/*
* 抛出异常
* */
suspend fun postException(exception: Exception): Nothing {
    // Returning COROUTINE_SUSPENDED suspends the caller. The dispatched Runnable later resumes it
    // with the exception on a Default thread, so the throw happens after a thread switch.
    suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
        // 切线程
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            continuation.intercepted().resumeWithException(exception)
        })
        COROUTINE_SUSPENDED
    }
}
