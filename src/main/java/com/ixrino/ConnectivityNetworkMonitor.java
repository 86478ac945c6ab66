/*
 * Tracks whether any internet-capable network exists and reports changes. The constructor
 * registers a ConnectivityCallback for networks with internet capability. Each onAvailable or
 * onLost call reruns the scan in checkNetworks, treating the changed network as having the status
 * the callback reported, and posts the result to the listener on the main thread. isOnline runs
 * the same scan on demand, and stopMonitoring unregisters the callback registered in the
 * constructor.
 */
package com.ixrino;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.RequiresApi;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Reports whether any network with internet capability is available and notifies the listener on changes.
 */
@SuppressLint("MissingPermission")
@RequiresApi(21)
public final class ConnectivityNetworkMonitor implements NetworkMonitor {

    @NotNull
    public final ConnectivityManager connectivityManager;

    @NotNull
    public final NetworkMonitor.Listener listener;

    @NotNull
    public final ConnectivityCallback callback;

    public ConnectivityNetworkMonitor(@NotNull ConnectivityManager connectivityManager, @NotNull NetworkMonitor.Listener listener) {
        this.connectivityManager = connectivityManager;
        this.listener = listener;
        // The same callback object is kept so that stopMonitoring can pass it to
        // unregisterNetworkCallback.
        callback = new ConnectivityCallback();
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        // Both fields are assigned above, so callbacks that arrive right after registration find
        // them set.
        connectivityManager.registerNetworkCallback(request, callback);
    }

    @Override
    public boolean isOnline() {
        boolean isOnline = false;
        Network[] allNetworks = connectivityManager.getAllNetworks();

        for (Network network : allNetworks) {
            if (hasInternetCapability(network)) {
                isOnline = true;
                break;
            }
        }
        // Gives false when no network is listed or none has internet.
        return isOnline;
    }

    @Override
    public void stopMonitoring() {
        connectivityManager.unregisterNetworkCallback(callback);
    }

    /**
     * The network named by the callback is judged by status rather than by its current
     * capabilities, so a lost network still listed counts as offline.
     */
    public static final void checkNetworks(ConnectivityNetworkMonitor connectivityNetworkMonitor, Network ignored, boolean status) {
        boolean isOnline = false;
        Network[] allNetworks = connectivityNetworkMonitor.connectivityManager.getAllNetworks();

        for (Network network : allNetworks) {
            boolean hasInternet = Intrinsics.areEqual(network, ignored) ? status : connectivityNetworkMonitor.hasInternetCapability(network);
            if (hasInternet) {
                isOnline = true;
                break;
            }
        }
        // True means at least one network has internet; an empty network list gives false. The
        // callback runs on the connectivity thread, so the listener is told on the main thread.
        final boolean online = isOnline;
        new Handler(Looper.getMainLooper()).post(() -> connectivityNetworkMonitor.listener.onStatusChanged(online));
    }

    public final boolean hasInternetCapability(Network network) {
        NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);
        // A null result, which getNetworkCapabilities returns for a network it does not know, is
        // treated as having no internet.
        return nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {

        @Override
        public void onAvailable(@NotNull Network network) {
            // A newly available network counts as online during this scan.
            checkNetworks(ConnectivityNetworkMonitor.this, network, true);
        }

        @Override
        public void onLost(@NotNull Network network) {
            // A lost network counts as offline even if it still appears in getAllNetworks.
            checkNetworks(ConnectivityNetworkMonitor.this, network, false);
        }
    }
}
