/*
 * OkHttp interceptor that rewrites traffic in both directions. Outgoing requests get client
 * identity headers taken from AppContext and DeviceIds. The response is then rebuilt so the
 * server's caching headers are replaced by a forced-cache directive. The request is copied through
 * a builder, so the chain's original request is left unchanged.
 */
package com.network;

import com.jalderen.limit.AppContext;
import com.jalderen.limit.DeviceIds;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class HeaderInterceptor implements Interceptor {

	public HeaderInterceptor() {}

	@NotNull
	@Override
	public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
		Intrinsics.checkNotNullParameter(chain, "chain");
		Request request = chain.request();
		Request.Builder builder = request.newBuilder();
		// Drops any caller-set Accept-Encoding so the network layer can add and handle its own.
		builder.removeHeader("Accept-Encoding");

		AppContext appContext = AppContext.INSTANCE;
		String userAgent = (String)AppContext.userAgent.getValue();
		builder.addHeader("User-Agent", userAgent);

		builder.addHeader("appId", "your-app-id");

		String versionName = (String)AppContext.versionName.getValue();
		builder.addHeader("appVersion", versionName);
		
		Object value = AppContext.packageName.getValue();
		Intrinsics.checkNotNullExpressionValue(value, "<get-appPackageName>(...)");
		String packageName = (String)value;
		builder.addHeader("package", packageName);

		DeviceIds deviceIds = DeviceIds.INSTANCE;
		String deviceId2 = DeviceIds.getDeviceId();
		builder.addHeader("deviceId", deviceId2);
		
		Request headerRequest = builder.build();
		// Server caching headers are removed and FORCE_CACHE is added, so anything reading this
		// response sees only-if-cached with the largest max-stale instead.
		Response response = chain.proceed(headerRequest);
		Response.Builder responseBuilder = response.newBuilder();
		responseBuilder.removeHeader("Pragma");
		responseBuilder.removeHeader("Cache-Control");
		responseBuilder.removeHeader("etag");
		responseBuilder.removeHeader("last-modified");
		String cacheControlHeader = CacheControl.FORCE_CACHE.toString();
		responseBuilder.addHeader("Cache-Control", cacheControlHeader);
		return responseBuilder.build();
	}

}
