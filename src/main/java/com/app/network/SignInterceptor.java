/*
 * Signs each outgoing request. It stamps the current millisecond time as a header and builds a
 * pipe-joined token from the lowercased method, URI path, sorted query pairs, that time and
 * selected request headers. It digests the token's UTF-8 bytes through NativeUtil.md5 and adds the
 * lowercase hex result as a second header before proceeding. The constructor fixes both header
 * names and the list of headers folded into the token.
 */
package com.app.network;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import com.c.NativeUtil;
import okio.Buffer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class SignInterceptor implements Interceptor {
    @NotNull
    public final String[] paramNames;
    @NotNull
    public final String timestampKey;
    @NotNull
    public final String signKey;

    // Default keys are applied where the matching bit is set; otherwise the passed key arguments are used
    public SignInterceptor(String[] paramNames, String timestampKey, String signKey, int defaults) {
        // Each bit in defaults swaps one argument for a default: 1 empties paramNames, 2 uses "ts"
        // and 4 uses "sign". For defaults = 6 the keys become ts and sign while the caller's
        // paramNames stay; the null checks run after this, so a null key is accepted when its bit
        // is set.
        if ((defaults & 1) != 0) {
            paramNames = new String[0];
        }
        String resolvedSignKey = signKey;
        String resolvedTimestampKey;
        if ((defaults & 2) != 0) {
            resolvedTimestampKey = "ts";
        } else {
            resolvedTimestampKey = timestampKey;
        }
        if ((defaults & 4) != 0) {
            resolvedSignKey = "sign";
        }
        Intrinsics.checkNotNullParameter(resolvedTimestampKey, "timestampKey");
        Intrinsics.checkNotNullParameter(resolvedSignKey, "signKey");
        this.paramNames = paramNames;
        this.timestampKey = resolvedTimestampKey;
        this.signKey = resolvedSignKey;
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request origin = chain.request();
        String timestamp = String.valueOf(System.currentTimeMillis());
        origin.getClass();
        Request.Builder builder = origin.newBuilder();
        builder.addHeader(this.timestampKey, timestamp);

        HttpUrl url = origin.url();

        // URI.getPath returns the decoded path, without the query.
        String path = url.uri().getPath();

        // Build query string
        String queryString = "";
        int size = url.querySize();
        if (size != 0) {
            ArrayList<String> query = new ArrayList<>();
            // Get set of unique query parameter names
            Iterable<String> uniqueQueryParamNames = url.queryParameterNames();
            Intrinsics.checkNotNullExpressionValue(uniqueQueryParamNames, "url.queryParameterNames()");
            Iterator<String> it = uniqueQueryParamNames.iterator();
            while (it.hasNext()) {
                String pair = it.next();
                String value = url.queryParameter(pair);
                query.add(pair + '=' + value);
            }
            // Sorting the whole name=value strings puts ?b=2&a=1 into the token as a=1&b=2; a
            // limit of -1 disables truncation.
            queryString = CollectionsKt.joinToString(CollectionsKt.sorted(query), "&", "", "", -1, "...", null);
        }
        String[] strArr = new String[6];
        String method = origin.method();
        Intrinsics.checkNotNullExpressionValue(method, "request.method()");
        Locale locale = Locale.ROOT;
        String lowerCase = method.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        strArr[0] = lowerCase;
        strArr[1] = path;
        strArr[2] = queryString;
        strArr[3] = timestamp;
        // Listed headers are read from the original request in paramNames order, unsorted, and
        // absent ones are skipped; the timestamp header added to the builder is not among them.
        String[] strArr2 = this.paramNames;
        ArrayList<String> arrayList = new ArrayList<>();
        for (String paramName : strArr2) {
            String value = origin.header(paramName);
            String item = value != null ? paramName + '=' + value : null;
            if (item != null) {
                arrayList.add(item);
            }
        }
        strArr[4] = CollectionsKt.joinToString(arrayList, "&", "", "", -1, "...", null);
        strArr[5] = "";
        // The empty last element leaves a trailing pipe: GET /v1/items?b=2&a=1 at time 1000, with
        // paramNames {uid} and header uid: 7, gives get|/v1/items|a=1&b=2|1000|uid=7|.
        String token = ArraysKt.joinToString(strArr, "|", "", "", -1, "...", null);
        Buffer gVar = new Buffer();
        Charset charset = Charsets.UTF_8;
        Intrinsics.checkNotNullParameter(charset, "charset");
        gVar.writeString(token, 0, token.length(), charset);
        byte[] bytes = NativeUtil.md5(gVar.readByteArray());

        // Convert to hex manually
        String sign = "";
        if (bytes != null) {
            StringBuilder stringBuilder = new StringBuilder(2 * bytes.length);
            for (byte b1 : bytes) {
                // Masking removes sign extension and the zero pad keeps two digits per byte, so
                // 0x0a becomes 0a rather than a; a null digest leaves the sign header empty.
                int value = b1 & 0xff;
                if (value < 0x10) {
                    stringBuilder.append("0");
                }
                stringBuilder.append(Integer.toHexString(value));
            }
            sign = stringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(sign, "hex.toString()");
        }

        builder.addHeader(this.signKey, sign);
        Response response = chain.proceed(builder.build());
        Intrinsics.checkNotNullExpressionValue(response, "response");
        return response;
    }
}
