/*
 * Lets a ConnectivityManager callback run onChange when a network becomes available, after
 * checking that network's capabilities.
 */
package com.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Calls onChange each time a network with internet access becomes available.
 */
class ConnectivityCallback(
    private val manager: ConnectivityManager,
    private val onChange: () -> Unit
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        val capabilities = manager.getNetworkCapabilities(network)
        // A network whose capabilities come back null also runs onChange; only one known to lack
        // internet access is skipped.
        if (capabilities == null || capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            onChange()
        }
    }
}
