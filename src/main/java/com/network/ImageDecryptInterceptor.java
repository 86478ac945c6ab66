/*
 * OkHttp interceptor that transforms successful image responses tagged with an imageIndex request
 * header. The parsed index and the raw body bytes go to NativeUtil.m12. The array it returns
 * becomes the new body, keeping the original content type. A missing body or a null result raises
 * CryptException.
 */
package com.network;

import com.c.NativeUtil;
import com.app.network.CryptException;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

public final class ImageDecryptInterceptor implements Interceptor {

	@NotNull
	@Override
	public Response intercept(@NotNull Interceptor.Chain chain) {
		try {
			Intrinsics.checkNotNullParameter(chain, "chain");
			Request request = chain.request();
			Response processNextResponse = chain.proceed(request);
			String imageIndex = request.header("imageIndex");

			Response newResponse;
			byte[] fileContent;
			// Failed responses, requests without imageIndex, and index "0" are returned untouched,
			// so their bodies are never read here.
			if (!processNextResponse.isSuccessful() || imageIndex == null || Intrinsics.areEqual(imageIndex, "0")) {
				return processNextResponse;
			}
			ResponseBody responseBody = processNextResponse.body();
			if (responseBody != null) {
				MediaType oldContentType = responseBody.contentType();
				InputStream inputStreamByteStream = responseBody.byteStream();
				try {
					// A non-numeric index throws NumberFormatException here; the catch below
					// closes the stream with that failure attached and rethrows it.
					int decodeIndex = Integer.parseInt(imageIndex);
					Intrinsics.checkNotNullExpressionValue(inputStreamByteStream, "it");
					fileContent = NativeUtil.m12(decodeIndex, ByteStreamsKt.readBytes(inputStreamByteStream));
				} catch (Throwable failure) {
					try {
						throw failure;
					} finally {
						CloseableKt.closeFinally(inputStreamByteStream, failure);
					}
				}
				if (fileContent != null) {
					CloseableKt.closeFinally(inputStreamByteStream, null);
					ResponseBody newResponseBody = ResponseBody.create(oldContentType, fileContent);
					Response.Builder builder = processNextResponse.newBuilder();
					builder.body(newResponseBody);
					newResponse = builder.build();
					return newResponse;
				}
				CloseableKt.closeFinally(inputStreamByteStream, null);
			}
			throw new CryptException();
		} catch (Throwable thrown) {
			// Every failure, including CryptException and IOException from proceed, leaves with
			// its own type, because rethrow hides checked exceptions from the compiler.
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable, checked ones included, without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
