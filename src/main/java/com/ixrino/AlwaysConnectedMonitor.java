/*
 * A NetworkMonitor that always reports online and has nothing to stop; it is shared through the
 * single INSTANCE.
 */
package com.ixrino;

import org.jetbrains.annotations.NotNull;

public final class AlwaysConnectedMonitor implements NetworkMonitor {

    @NotNull
    public static final AlwaysConnectedMonitor INSTANCE = new AlwaysConnectedMonitor();

    @Override
    public boolean isOnline() {
        return true;
    }

    @Override
    public void stopMonitoring() {
        //do nothing
    }
}
