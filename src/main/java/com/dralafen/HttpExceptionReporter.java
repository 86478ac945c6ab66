/*
 * Passes an HTTP failure's URL and message to AnalyticsEvents, which sends them as the
 * vk_http_exception event.
 */
package com.dralafen;

import org.jetbrains.annotations.NotNull;

public final class HttpExceptionReporter {

    public static final void reportException(@NotNull String url, @NotNull String message) {
        AnalyticsEvents.logHttpException(url, message);
    }
}
