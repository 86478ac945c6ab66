/*
 * Re-sends a failed API call once after running a recovery callback chosen by the numeric "code"
 * in the JSON error body. intercept forwards the request. While the response is unsuccessful, it
 * peeks at the body and reads the code. On 40401 it invokes onAnonymousMissing and sends the
 * request again; on 40403 it invokes onNotFound. The static retryAllowed flag, claimed through
 * claimRetry, allows one 40401 retry across all requests until another class sets it back to true,
 * as FetchConfigAction.run does.
 */
package com.app.network;

import com.dralafen.LogUtil;
import kotlin.jvm.functions.Function0;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import kotlin.text.Charsets;

import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class ApiRetryInterceptor implements Interceptor {

    public static volatile boolean retryAllowed = true;
    @NotNull
    public final Function0<Unit> onDeviceIdMissing;
    @NotNull
    public final Function0<Unit> onAnonymousMissing;
    @NotNull
    public final Function0<Unit> onNotFound;

    public ApiRetryInterceptor(@NotNull Function0<Unit> function0, @NotNull Function0<Unit> function02, @NotNull Function0<Unit> function03) {
        Intrinsics.checkNotNullParameter(function0, "requestDeviceId");
        Intrinsics.checkNotNullParameter(function02, "requestAnonymous");
        this.onDeviceIdMissing = function0;
        this.onAnonymousMissing = function02;
        this.onNotFound = function03;
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request build;
        boolean isSuccessful;
        // each error code triggers its callback at most once per request
        int anonymousRetry = 1;
        int deviceRetry = 1;

        Request.Builder builder;
        Request bk = chain.request();

        bk.getClass();
        builder = bk.newBuilder();
        build = builder.build();
        Response proceed = chain.proceed(build);
        // This flag records whether the request carries N-Download: 1, not whether the call
        // succeeded. Such responses skip the loop and are returned as they are.
        isSuccessful = Intrinsics.areEqual(build.header("N-Download"), "1");
        LogUtil.logError("json => isDD -" + isSuccessful, null, null, 6);

        while (!proceed.isSuccessful() && !isSuccessful) {
            String message;
            ResponseBody body = proceed.body();
            BufferedSource source;
            BufferedSource buffered;
            InputStream inputStream;
            // peek() reads from a copy of the buffered body, so whoever receives the returned
            // response can still read the body in full.
            if (body != null && (source = body.source()) != null && (buffered = source.peek()) != null) {
                inputStream = buffered.inputStream();
            } else {
                inputStream = null;
            }

            if (inputStream != null) {
                byte[] bytes = ByteStreamsKt.readBytes(inputStream);
                message = new String(bytes, Charsets.UTF_8);
            } else {
                message = null;
            }
            if (inputStream != null)
                inputStream.close();

            // An absent or empty body becomes "{}", whose optInt("code") is 0. Text that fails to
            // parse also ends at 0, and 0 matches neither case, so the loop breaks.
            if (message == null || message.length() == 0) {
                message = "{}";
            }
            int optInt;
            try {
                optInt = new JSONObject(message).optInt("code");
            } catch (Throwable tr) {

                LogUtil.logError("json => " + proceed.request().url().encodedPath() + ' ' + tr.getMessage(), null, null, 6);
                LogUtil.logError("json => " + message, null, null, 6);
                tr.printStackTrace();
                optInt = 0;
            }
            LogUtil.logError("json => " + message + " " + chain.request().url(), null, null, 6);
            // Example: an unsuccessful response with code 40401 while the flag is free runs the
            // callback, closes the old response before the second proceed, and checks the new one.
            // A second 40401 then falls through and breaks. If another request already holds the
            // flag, this case is skipped.
            if (optInt == 40401 && anonymousRetry != 0 && claimRetry()) {
                onAnonymousMissing.invoke();
                proceed.close();
                proceed = chain.proceed(builder.build());
                anonymousRetry = 0;
                continue;
            }
            if (optInt != 40403 || deviceRetry == 0) {
                break;
            }
            // No new request is sent here. The next pass re-reads the same body, finds 40403
            // already used, and breaks with the original response.
            onNotFound.invoke();
            deviceRetry = 0;
        }

        return proceed;
    }

    /**
     * Synchronized test-and-set: among concurrent callers, only the first one after a reset gets
     * true.
     */
    private static synchronized boolean claimRetry() {
        if (!retryAllowed) {
            return false;
        }
        retryAllowed = false;
        return true;
    }
}
