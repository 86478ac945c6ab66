/*
 * Fails requests fast while NetworkUtils reports no network, logging each refusal to
 * AnalyticsEvents with the request URL and device info. The static retryCount is shared by every
 * instance.
 */
package com.app.network;

import com.network.NetworkUtils;
import com.dralafen.AnalyticsEvents;
import com.jalderen.limit.AppContext;
import com.jalderen.limit.DeviceIds;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.text.Regex;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class NetworkCheckInterceptor implements Interceptor {

    public static int retryCount;

    static {
        new Regex("https?://[\\w\\-\\.\\:]+/");
    }

    public NetworkCheckInterceptor(@NotNull String str) {
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        AppContext appContext = AppContext.INSTANCE;
        Response proceed;

        Request bk = chain.request();

        // while offline, fails up to three times in a row before letting a request through
        if (!NetworkUtils.isNetworkAvailable(appContext.getApplication())) {
            int i = retryCount;
            // Trace while offline: calls one to three raise the count to 1, 2 and 3 and each
            // throws NetworkException. The fourth call sees 3, resets the count to 0 and proceeds,
            // and the cycle repeats. Calls made while online leave the count unchanged.
            if (i < 3) {
                retryCount = i + 1;

                Object value = DeviceIds.deviceInfoJson.getValue();
                String str = (String) value;
                AnalyticsEvents.logHttpException("net|" + bk.url(), str);

                throw new NetworkException();
            }
            retryCount = 0;
        }
        proceed = chain.proceed(bk);
        Intrinsics.checkNotNullExpressionValue(proceed, "chain.proceed(request)");
        return proceed;
    }
}
