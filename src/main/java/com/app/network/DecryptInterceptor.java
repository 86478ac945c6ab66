/*
 * Replaces encrypted response bodies with the plaintext returned by NativeUtil.m11 on the way back
 * up the chain. A response counts as encrypted unless it carries encrypted: 0, so a missing header
 * means encrypted. For a request marked X-CDN: 1, the body is decrypted only when the response is
 * successful; other requests are decrypted whatever their status.
 */
package com.app.network;

import com.c.NativeUtil;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class DecryptInterceptor implements Interceptor {

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        byte[] decrypt;

        Request bk = chain.request();
        boolean isCdn = Intrinsics.areEqual(bk.header("X-CDN"), "1");

        Response proceed = chain.proceed(bk);

        boolean isEncrypted = !Intrinsics.areEqual(proceed.header("encrypted"), "0");
//      加密的接口 && (不是cdn接口 || 成功)
        if ((!isCdn || proceed.isSuccessful()) && isEncrypted) {
            ResponseBody body = proceed.body();
            if (body != null) {
                // bytes() consumes the original body, so both branches below must rebuild the
                // response around a new body made from the bytes already read.
                byte[] bytes = body.bytes();
                // Reads the whole body into memory. A null m11 result keeps the original bytes.
                if (bytes != null && (decrypt = NativeUtil.m11(bytes)) != null) {
                    MediaType parse = MediaType.parse("application/json");
                    ResponseBody create = ResponseBody.create(parse, decrypt);
                    Response.Builder builder = proceed.newBuilder();
                    String valueOf = String.valueOf(parse);
                    // Both headers are reset to match the new body, because the decrypted length
                    // can differ from the encrypted one.
                    builder.header("Content-Type", valueOf);
                    valueOf = String.valueOf(create.contentLength());
                    builder.header("Content-Length", valueOf);
                    builder.body(create);
                    proceed = builder.build();
                } else {
                    proceed = proceed.newBuilder().body(ResponseBody.create(body.contentType(), bytes)).build();
                }
            }
        }

        return proceed;
    }
}
