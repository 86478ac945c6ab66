/*
 * Decorates each outgoing request with session, app and device headers, adds query parameters
 * chosen by marker headers and the HTTP method, sends it, and saves any new token the server
 * returns. Values come from the shared UserSession, AppContext and DeviceIds objects. The X-Token
 * header sent here and the one read back keep successive calls on the same session token.
 */
package com.app.network;

import com.jalderen.limit.AppContext;
import com.jalderen.limit.DeviceIds;
import com.jalderen.limit.UserSession;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class CommonHeaderInterceptor implements Interceptor {
    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request.Builder builder;
        Request bk = chain.request();
        bk.getClass();

        builder = bk.newBuilder();
        //        1 => cdn
        boolean equals = Intrinsics.areEqual(chain.request().header("X-CDN"), "1");

        UserSession instance = UserSession.instance;
        // X-Token and userId are added only when non-empty, so a session without them sends
        // neither header.
        if (instance.getToken().length() > 0) {
            String token = instance.getToken();
            builder.addHeader("X-Token", token);
        }
        if (!equals) {
            builder.addHeader("apiVer", "v2");
        }


        AppContext appContext = AppContext.INSTANCE;
        String userAgent = (String) AppContext.userAgent.getValue();
        builder.addHeader("User-Agent", userAgent);

        builder.addHeader("appId", "YOUR_APP_ID");

        builder.addHeader("os", "tv");

        String versionName = (String) AppContext.versionName.getValue();
        builder.addHeader("appVersion", versionName);

        Object value = AppContext.packageName.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-appPackageName>(...)");
        String appPackageName = (String) value;
        builder.addHeader("package", appPackageName);


        String deviceId = DeviceIds.getDeviceId();
        builder.addHeader("deviceId", deviceId);

        String deviceCreatedAt = DeviceIds.getDeviceCreatedAt();
        builder.addHeader("deviceCreatedAt", deviceCreatedAt);
        if (instance.getUserId().length() > 0) {
            String userId = instance.getUserId();
            builder.addHeader("userId", userId);
        }

        Object value2 = DeviceIds.deviceInfoBase64.getValue();
        Intrinsics.checkNotNullExpressionValue(value2, "<get-info>(...)");
        String str2 = (String) value2;
        builder.addHeader("deviceInfo", str2);


        String channelId = appContext.getChannel();
        builder.addHeader("channelId", channelId);
        builder.addHeader("x-d-video", "1");
        builder.addHeader("st", "2");
        // X-DEVICE "1" takes precedence and adds user and device fields to the query. Otherwise
        // only GET requests get the four basic fields, and any other method keeps its URL. For
        // example, a POST without X-DEVICE is sent with its query unchanged.
        boolean isDevice = Intrinsics.areEqual(chain.request().header("X-DEVICE"), "1");

        String method = chain.request().method();
        Intrinsics.checkNotNullExpressionValue(method, "chain.request().method()");
        // Locale.ROOT keeps the lowercasing independent of the device language, so "GET" always
        // becomes "get".
        String lowerCase = method.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        boolean isGet = Intrinsics.areEqual(lowerCase, "get");
        HttpUrl newUrl;
        if (isDevice) {
            HttpUrl bl = chain.request().url();
            HttpUrl.Builder newBuilder = bl.newBuilder();
            newBuilder.addQueryParameter("os", "tv");
            newBuilder.addQueryParameter("appId", "YOUR_APP_ID");

            newBuilder.addQueryParameter("userChannel", appContext.getChannel());

            // Level and creation time are read from UserSession.currentMe and turned into text
            // with String.valueOf, so each is always present in the device and GET branches.
            String level = String.valueOf(UserSession.currentMe.getLevel());
            newBuilder.addQueryParameter("userLevel", level);

            String userId = instance.getUserId();
            newBuilder.addQueryParameter("userId", userId);

            String createdAt = String.valueOf(UserSession.currentMe.getCreatedAt());
            newBuilder.addQueryParameter("userCreatedAt", createdAt);

            newBuilder.addQueryParameter("deviceId", DeviceIds.getDeviceId());
            newBuilder.addQueryParameter("deviceCreatedAt", DeviceIds.getDeviceCreatedAt());

            newUrl = newBuilder.build();
        } else if (isGet) {
            HttpUrl bl = chain.request().url();
            HttpUrl.Builder newBuilder = bl.newBuilder();
            newBuilder.addQueryParameter("os", "tv");
            newBuilder.addQueryParameter("appId", "YOUR_APP_ID");

            newBuilder.addQueryParameter("userChannel", appContext.getChannel());

            String level = String.valueOf(UserSession.currentMe.getLevel());
            newBuilder.addQueryParameter("userLevel", level);

            newUrl = newBuilder.build();

        } else {
            HttpUrl bl = chain.request().url();
            HttpUrl.Builder newBuilder = bl.newBuilder();
            newUrl = newBuilder.build();
        }

        builder.url(newUrl);
        Response proceed = chain.proceed(builder.build());
        String str10 = proceed.header("X-Token");
        String str11 = str10 == null ? null : str10;
        // Only a non-null token that differs from UserSession.cachedToken is saved, so repeating
        // the same token does not call setToken again.
        if (str11 != null && !Intrinsics.areEqual(UserSession.cachedToken, str11)) {
            UserSession.INSTANCE.setToken(str11);
        }
        return proceed;
    }
}
