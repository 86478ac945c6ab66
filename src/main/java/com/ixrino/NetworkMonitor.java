/*
 * Contract for reporting online state and stopping monitoring, with a Listener that takes status
 * changes on the main thread.
 */
package com.ixrino;

import androidx.annotation.MainThread;

public interface NetworkMonitor {

    boolean isOnline();

    void stopMonitoring();

    interface Listener {

        @MainThread
        void onStatusChanged(boolean noNetwork);
    }
}
