/*
 * Both functions return NetworkUtils.isNetworkAvailable for the context, so they always agree.
 */
package com.network

import android.content.Context

object NetworkUtil {
    fun isAvailable(context: Context) = NetworkUtils.isNetworkAvailable(context)

    fun isConnected(context: Context) = NetworkUtils.isNetworkAvailable(context)
}
