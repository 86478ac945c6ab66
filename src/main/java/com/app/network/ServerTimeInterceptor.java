package com.app.network;

import android.os.SystemClock;

import com.T5.A;
import com.T5.E;
import com.T5.u;
import com.Y5.f;
import com.h4.m;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class ServerTimeInterceptor implements u {
    // Shortest round trip seen so far
    public long minDuration = Long.MAX_VALUE;

    @NotNull
    @Override
    public E intercept(@NotNull u.a chain) {
        m.f(chain, "chain");
        long localTimestamp = System.nanoTime();
        f realChain = (f) chain;
        A request = realChain.f;
        E response = realChain.a(request);

        long duration = System.nanoTime() - localTimestamp;
        if (duration < minDuration) {
            String value = response.f_3.c("Date");
            Date date = null;
            if (value != null) {
                date = com.Y5.d.a(value);
            }
            if (date != null) {
                long serverTimestamp = date.getTime();
                long serverTimestampElapsedRealtime = SystemClock.elapsedRealtime();
                minDuration = duration;
            }
        }
        m.e(response, "response");
        return response;
    }
}
