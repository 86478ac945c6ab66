package com.ixrino

import android.content.Context

/** Whether the device has a network to load from. */
object NetworkUtils {
    fun isAvailable(context: Context): Boolean = com.network.NetworkUtils.isNetworkAvailable(context)
}
