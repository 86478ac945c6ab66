package com.app.network;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class CacheControlInterceptor implements Interceptor {
    @NotNull
    @Override
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        request.getClass();
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.removeHeader("Accept-Encoding");
        Request newRequest = requestBuilder.build();
        Response response = chain.proceed(newRequest);
        response.getClass();
        Response.Builder responseBuilder = response.newBuilder();
        responseBuilder.removeHeader("Pragma");
        responseBuilder.removeHeader("Cache-Control");
        responseBuilder.removeHeader("etag");
        responseBuilder.removeHeader("last-modified");
        // OkHttp renders FORCE_CACHE as its only-if-cached and maximal max-stale directives;
        // adding it after the removals leaves exactly one Cache-Control line.
        String headerValue = CacheControl.FORCE_CACHE.toString();
        responseBuilder.addHeader("Cache-Control", headerValue);
        return responseBuilder.build();
    }
}
