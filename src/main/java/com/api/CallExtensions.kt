@file:JvmName("CallExtensions")

package com.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import retrofit2.Call

/**
 * Kotlin forms of CallExtensionsKt: onResult gets the body of a successful response.
 */
fun <T> Call<T>.callWithResult(scope: CoroutineScope, onResult: (T) -> Unit): ResultCall<T> =
    CallExtensionsKt.callWithResult(this, scope, onResult)

@JvmName("callWithResultOf")
fun <T> callWithResult(call: Call<T>, scope: CoroutineScope, onResult: (T) -> Unit): ResultCall<T> =
    CallExtensionsKt.callWithResult(call, scope, onResult)

@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun <T> Call<T>.callWithDefaultScope(scope: CoroutineScope = GlobalScope, onResult: (T) -> Unit): ResultCall<T> =
    CallExtensionsKt.callWithResult(this, scope, onResult)

// For Java callbacks, which implement Function1 without a Unit result.
@JvmName("callWithAnyResult")
fun <T> Call<T>.callWithResult(scope: CoroutineScope, onResult: Function1<T, *>): ResultCall<T> =
    CallExtensionsKt.callWithResult(this, scope) { onResult(it) }
