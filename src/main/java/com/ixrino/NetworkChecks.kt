/*
 * Calls com.network.NetworkUtils, which the explicit import picks over this package's object.
 */
package com.ixrino

import android.content.Context
import com.network.NetworkUtils

fun isNetworkAvailable(context: Context) = NetworkUtils.isNetworkAvailable(context)
