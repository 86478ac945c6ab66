package com.network;

import com.jalderen.limit.AppContext;
import com.jalderen.limit.DeviceIds;
import com.httpchain.RealInterceptorChain;
import com.httpclient.CacheControl;
import com.httpclient.Interceptor;
import com.httpclient.Request;
import com.httpclient.Response;
import com.intrinsics.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Adds app and device identification to every request and replaces the response's caching headers.
 */
public final class HeaderInterceptor implements Interceptor {

	public HeaderInterceptor() {}

	@NotNull
	@Override
	public Response intercept(@NotNull Interceptor.Chain chain) {
		Intrinsics.checkNotNullParameter(chain, "chain");
		RealInterceptorChain previousChain = (RealInterceptorChain) chain;
		Request request = previousChain.request;
		Request.Builder builder = new Request.Builder(request);
		// Any Accept-Encoding the caller set is dropped before forwarding.
		builder.headers.removeAll("Accept-Encoding");

		AppContext appContext = AppContext.INSTANCE;
		String userAgent = (String)AppContext.userAgent.getValue();
		builder.headers.a("User-Agent", userAgent);

		// appId is a fixed literal; the other values come from AppContext and DeviceIds.
		builder.headers.a("appId", "your-app-id");

		String versionName = (String)AppContext.versionName.getValue();
		builder.headers.a("appVersion", versionName);
		
		Object value = AppContext.appPackageName.getValue();
		// Only the package name is null-checked; a null there throws before anything is sent.
		Intrinsics.checkNotNullExpressionValue(value, "<get-appPackageName>(...)");
		String packageName = (String)value;
		builder.headers.a("package", packageName);

		DeviceIds deviceIds = DeviceIds.INSTANCE;
		String deviceId2 = DeviceIds.getDeviceId2();
		builder.headers.a("deviceId", deviceId2);
		
		Request headerRequest = builder.build();
		// Forwards the rebuilt request, so the headers added above are the ones sent.
		Response response = previousChain.b(headerRequest, previousChain.b_4, previousChain.c, previousChain.d);
		Response.Builder responseBuilder = new Response.Builder(response);
		// Server validators and caching directives are removed so only the Cache-Control value
		// added below remains.
		responseBuilder.headers.removeAll("Pragma");
		responseBuilder.headers.removeAll("Cache-Control");
		responseBuilder.headers.removeAll("etag");
		responseBuilder.headers.removeAll("last-modified");
		String cacheControlHeader = CacheControl.o.toString();
		responseBuilder.headers.a("Cache-Control", cacheControlHeader);
		return responseBuilder.build();
	}

}
