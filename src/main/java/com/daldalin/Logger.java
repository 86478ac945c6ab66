package com.daldalin;

import android.util.Log;

import com.h4.m;

import org.jetbrains.annotations.NotNull;

public final class Logger {
    /**
     * Scheduler progress and task errors are logged at debug level under the tag "-init-".
     */
    public static final void log(@NotNull String message) {
        m.f(message, "message");
        Log.d("-init-", message);
    }
}
