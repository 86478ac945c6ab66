package com.daldalin;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class Logger {
    /**
     * Scheduler progress and task errors are logged at debug level under the tag "-init-".
     */
    public static final void log(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Log.d("-init-", message);
    }

    /** The same, under the name the tag grid's paging log calls. */
    public static final void debug(@NotNull String message) {
        log(message);
    }
}
