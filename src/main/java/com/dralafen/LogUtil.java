/*
 * Writes messages at error level through android.util.Log. The one-argument forms pass mask 6,
 * whose 4 bit makes logError use the default tag.
 */
package com.dralafen;

import android.util.Log;

import org.jetbrains.annotations.NotNull;

public final class LogUtil {

    public static final boolean isRedirectUrl(@NotNull String url) {
        // A plain, case-sensitive substring test anywhere in the URL.
        return url.contains("redirect");
    }

    public static void logError(String message) {
        logError(message, null, null, 6);
    }

    public static void logError(String message, Throwable throwable, String tag, int i) {
        // Bit 4 of the mask selects the default tag
        if ((i & 4) != 0) {
            tag = "TTTT";
        }
        Log.e(tag, message, throwable);
    }

    public static void error(String message) {
        logError(message);
    }
}
