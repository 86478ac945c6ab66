package com.net

import com.api.ApiCache
import com.api.callWithResult
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call

object Api {
    fun <T> create(clazz: Class<T>): T = ApiCache.create(clazz)
}

/** Runs the call in the scope; see callWithResult. */
fun <T> enqueue(call: Call<T>, scope: CoroutineScope, onResult: (T) -> Unit) = call.callWithResult(scope, onResult)
