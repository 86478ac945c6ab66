package com.device

import android.content.Context
import com.network.NetworkUtils

/** Whether the device is online. */
fun Context.isAlive() = NetworkUtils.isNetworkAvailable(this)
