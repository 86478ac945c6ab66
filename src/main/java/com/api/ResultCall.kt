package com.api

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

/**
 * Runs a Retrofit call on the IO dispatcher and hands its response to onResponse in the given
 * scope. An error, thrown by the call or by onResponse, goes to ApiConfig.onError and then to the
 * handler set with onError. The finalizers run last, whatever the outcome, also when the scope is
 * cancelled.
 */
class ResultCall<T>(
    private val call: Call<T>,
    scope: CoroutineScope,
    private val onResponse: (Response<T>) -> Unit
) {
    val finalizers: MutableList<() -> Unit> = ArrayList()

    /** Adds a finalizer, which runs last whatever the outcome. */
    fun addCallback(callback: () -> Unit) {
        finalizers.add(callback)
    }
    private var errorHandler: ((Throwable) -> Unit)? = null

    private val job = scope.launch {
        try {
            val response = withContext(Dispatchers.IO) { call.execute() }
            onResponse(response)
        } catch (e: CancellationException) {
            call.cancel()
            throw e
        } catch (e: Throwable) {
            ApiConfig.onError(e)
            errorHandler?.invoke(e)
        } finally {
            finalizers.toList().forEach { it() }
        }
    }

    fun onError(handler: (Throwable) -> Unit): ResultCall<T> {
        errorHandler = handler
        return this
    }

    fun cancel() {
        job.cancel()
        call.cancel()
    }

    // For Java handlers, which implement Function1 without a Unit result.
    @JvmName("onAnyError")
    fun onError(handler: Function1<Throwable, *>): ResultCall<T> {
        errorHandler = { handler(it) }
        return this
    }

    fun onFailure(handler: (Throwable) -> Unit) = onError(handler)

    // Adds a finalizer: it runs after the response or the error, whichever comes.
    fun onFinally(finalizer: () -> Unit) = apply { finalizers.add(finalizer) }

    fun onComplete(finalizer: () -> Unit) = onFinally(finalizer)

    fun onFinish(finalizer: () -> Unit) = onFinally(finalizer)
}
