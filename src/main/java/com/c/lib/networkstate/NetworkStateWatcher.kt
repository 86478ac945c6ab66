/*
 * Turns system connectivity changes into bare signals on the shared events flow, which callers
 * collect directly or through observeReconnect. On API 21 and above, register wraps the
 * ConnectivityManager in one ConnectivityCallback; on older versions it uses a broadcast receiver
 * for CONNECTIVITY_ACTION. Both paths emit a new Any on the Default-dispatcher scope. The callback
 * and the receiver live in object-wide fields, so repeated register calls reuse them, and
 * unregister releases what register set up.
 */
package com.c.lib.networkstate

import com.dralafen.LogUtil
import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.network.ConnectivityCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Description:监听网络状态变化，网络变化时通过 events 通知外部
 */
@SuppressLint("MissingPermission")
object NetworkStateWatcher {

    /**
     * SupervisorJob keeps one failed emit from cancelling the other launches on this scope.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * The flow has no replay and no buffer. A signal emitted while nobody collects is dropped, and
     * emit suspends until every current collector takes it, which is why every emit runs inside
     * scope.launch.
     */
    @JvmField
    val events = MutableSharedFlow<Any>()

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    fun register(context: Context) {
        if (Build.VERSION.SDK_INT >= 21) {
            val manager = ContextCompat.getSystemService(
                    context.applicationContext, ConnectivityManager::class.java) ?: return
            if (networkCallback == null) {
                networkCallback = ConnectivityCallback(manager) { scope.launch { events.emit(Any()) } }
            } else {
                // An existing callback is unregistered first, so the same object is never
                // registered twice and repeated register calls replace it rather than stack.
                manager.unregisterNetworkCallback(networkCallback!!)
            }
            // The request uses the builder's default capabilities rather than naming a transport.
            val request = NetworkRequest.Builder().build()
            manager.registerNetworkCallback(request, networkCallback!!)
        } else {
            if (networkReceiver == null) {
                networkReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        // A null activeNetworkInfo counts as disconnected, so only a connected or
                        // connecting network raises an event.
                        val isConnected = manager.activeNetworkInfo?.isConnectedOrConnecting == true
                        LogUtil.logError("networkReceiver $isConnected")
                        if (isConnected) scope.launch { events.emit(Any()) }
                    }
                }
            }
            val filter = IntentFilter()
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            context.registerReceiver(networkReceiver, filter)
        }
    }

    fun unregister(context: Context) {
        if (Build.VERSION.SDK_INT >= 21) {
            if (networkCallback != null) {
                val manager = ContextCompat.getSystemService(
                        context.applicationContext, ConnectivityManager::class.java) ?: return
                manager.unregisterNetworkCallback(networkCallback!!)
                // Cleared so the next register builds a fresh callback.
                networkCallback = null
            }
        } else {
            if (networkReceiver != null) {
                context.unregisterReceiver(networkReceiver)
            }
        }
    }

    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var networkReceiver: BroadcastReceiver? = null

    /** Runs the action each time the network comes back, while the owner lives. */
    fun observeReconnect(owner: LifecycleOwner, action: () -> Unit) {
        // Collection runs in the owner's lifecycleScope, so it stops when the owner is destroyed,
        // and action runs on that scope's main dispatcher.
        owner.lifecycleScope.launch { events.collect { action() } }
    }
}
