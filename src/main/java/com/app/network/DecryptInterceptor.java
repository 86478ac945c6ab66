package com.app.network;

import com.c.NativeUtil;
import com.http.RealInterceptorChain;
import com.jvm.Intrinsics;
import com.okhttp.Interceptor;
import com.okhttp.MediaType;
import com.okhttp.Request;
import com.okhttp.Response;
import com.okhttp.ResponseBody;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * Swaps an encrypted response body for its NativeUtil.m11 result, labelled as JSON.
 */
public final class DecryptInterceptor implements Interceptor {

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        byte[] decrypt;

        Request bk = realInterceptorChain.request;
        boolean isCdn = Intrinsics.areEqual(bk.headers.get("X-CDN"), "1");

        Response proceed = realInterceptorChain.proceed(bk, realInterceptorChain.streamAllocation, realInterceptorChain.httpCodec, realInterceptorChain.connection);

        // A body counts as encrypted unless the "encrypted" header is exactly "0", so a missing
        // header means encrypted.
        boolean isEncrypted = !Intrinsics.areEqual(proceed.headers.get("encrypted"), "0");
//      加密的接口 && (不是cdn接口 || 成功)
        if ((!isCdn || proceed.isSuccessful()) && isEncrypted) {
            ResponseBody body = proceed.body;
            if (body != null) {
                byte[] bytes = body.bytes();
                // Reads the whole body into memory. A null m11 result skips the rewrite.
                if (bytes != null && (decrypt = NativeUtil.m11(bytes)) != null) {
                    MediaType parse = MediaType.b("application/json");
                    ResponseBody create = ResponseBody.create(parse, decrypt);
                    Response.Builder builder = new Response.Builder(proceed);
                    String valueOf = String.valueOf(parse);
                    // Content-Type and Content-Length are reset so they describe the new body
                    // rather than the original one.
                    builder.headers.set("Content-Type", valueOf);
                    valueOf = String.valueOf(create.contentLength());
                    builder.headers.set("Content-Length", valueOf);
                    builder.body = create;
                    proceed = builder.build();
                }
            }
        }

        return proceed;
    }
}
