package com.network;

import com.c.NativeUtil;
import com.app.network.CryptException;
import com.httpchain.RealInterceptorChain;
import com.httpclient.Interceptor;
import com.httpclient.MediaType;
import com.httpclient.Request;
import com.httpclient.Response;
import com.httpclient.ResponseBody;
import com.intrinsics.Intrinsics;
import com.io.StreamBytes;
import com.io.StreamCloser;

import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

/**
 * Replaces a successful response body with the bytes returned by NativeUtil.m12 when the request
 * has an imageIndex header.
 */
public final class ImageDecryptInterceptor implements Interceptor {

	@NotNull
	@Override
	public Response intercept(@NotNull Interceptor.Chain chain) {
		try {
			Intrinsics.checkNotNullParameter(chain, "chain");
			RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
			Request request = realInterceptorChain.request;
			Response processNextResponse = realInterceptorChain.proceed(request);
			String imageIndex = request.headers.get("imageIndex");

			Response newResponse;
			byte[] fileContent;
			// Failures, a missing header or exactly "0" pass through untouched; "00" would still
			// be parsed.
			if (!processNextResponse.isSuccessful() || imageIndex == null || Intrinsics.areEqual(imageIndex, "0")) {
				return processNextResponse;
			}
			ResponseBody responseBody = processNextResponse.body;
			if (responseBody != null) {
				MediaType oldContentType = responseBody.contentType();
				InputStream inputStreamByteStream = responseBody.byteStream();
				try {
					// A non-numeric header makes parseInt throw; the handler below closes the
					// stream first.
					int decodeIndex = Integer.parseInt(imageIndex);
					Intrinsics.checkNotNullExpressionValue(inputStreamByteStream, "it");
					fileContent = NativeUtil.m12(decodeIndex, StreamBytes.readBytes(inputStreamByteStream));
				} catch (Throwable failure) {
					try {
						throw failure;
					} finally {
						StreamCloser.close(inputStreamByteStream, failure);
					}
				}
				// A null result from NativeUtil.m12 ends in CryptException.
				if (fileContent != null) {
					StreamCloser.close(inputStreamByteStream, null);
					// The original content type is kept; only the body bytes change.
					ResponseBody newResponseBody = ResponseBody.create(oldContentType, fileContent);
					Response.Builder builder = new Response.Builder(processNextResponse);
					builder.body = newResponseBody;
					newResponse = builder.build();
					return newResponse;
				}
				StreamCloser.close(inputStreamByteStream, null);
			}
			throw new CryptException();
		} catch (Throwable thrown) {
			// Lets checked exceptions escape intercept without wrapping.
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable, checked ones included, without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
