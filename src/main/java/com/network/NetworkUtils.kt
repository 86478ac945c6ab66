/*
 * Reads connectivity from the ConnectivityManager's active network info.
 */
package com.network

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    /** Whether the active network is connected (or connecting). */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        // Without a connectivity service the answer is false.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        // No active network gives null, which the == true check turns into false.
        return manager.activeNetworkInfo?.isConnectedOrConnecting == true
    }

    /**
     * Callable statically from Java, with the same answer as isNetworkAvailable.
     */
    @JvmStatic
    fun isConnected(context: Context) = isNetworkAvailable(context)
}
