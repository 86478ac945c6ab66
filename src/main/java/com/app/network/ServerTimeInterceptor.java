/*
 * Times each call across the rest of the chain with the monotonic nanosecond clock and keeps, in
 * minDuration, the shortest round trip whose response had a parseable Date header, reading the
 * server time and device uptime alongside it.
 */
package com.app.network;

import android.os.SystemClock;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class ServerTimeInterceptor implements Interceptor {
    // Shortest round trip seen so far
    public long minDuration = Long.MAX_VALUE;

    @NotNull
    @Override
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        long localTimestamp = System.nanoTime();
        Request request = chain.request();
        Response response = chain.proceed(request);

        long duration = System.nanoTime() - localTimestamp;
        // minDuration starts at Long.MAX_VALUE, so the first timed call always enters here; later
        // calls enter only if faster.
        if (duration < minDuration) {
            String value = response.header("Date");
            Date date = null;
            if (value != null) {
                date = response.headers().getDate("Date");
            }
            // A missing or unparseable Date header leaves minDuration unchanged, so a fast reply
            // without one never lowers the minimum.
            if (date != null) {
                long serverTimestamp = date.getTime();
                long serverTimestampElapsedRealtime = SystemClock.elapsedRealtime();
                minDuration = duration;
            }
        }
        Intrinsics.checkNotNullExpressionValue(response, "response");
        return response;
    }
}
