/*
 * Sends each request to the current API or CDN base host, falling back through alternative hosts
 * when sending fails. The URL is cut down to its path and query, then joined to a base chosen by
 * the X-CDN marker: HostStore's last host first, otherwise the cached HostChecker field. If that
 * attempt throws, HostChecker.walkFast is tried first, then again after a successful
 * pullDomainSets, then with its last flag true. After that, each saved host in pendingUrls or
 * failedUrls is tried, and finally the request as the builder holds it.
 */
package com.app.network;

import com.dralafen.HostChecker;
import com.dralafen.HostChecker.HostStore;
import com.dralafen.LogUtil;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class HostRewriteInterceptor implements Interceptor {
    @NotNull
    public final Regex hostPattern = new Regex("https?://[\\w\\-\\.\\:]+/");

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Response response;
        Request bk = chain.request();
        boolean equals = Intrinsics.areEqual(bk.header("X-CDN"), "1");
        HttpUrl url = bk.url();
        Request.Builder newBuilder = bk.newBuilder();
        newBuilder.url(url);

        String str = url.toString();
        Intrinsics.checkNotNullExpressionValue(str, "newUrl.toString()");
        String str2 = hostPattern.replace(str, "");
        HostChecker companion = HostChecker.INSTANCE;
        Intrinsics.checkNotNullParameter(str2, "api");
        HostStore companion2 = HostStore.INSTANCE;
        String value;
        String str3;
        // CDN requests prefer HostStore's last cache host and others its last logic host. When
        // HostStore has none, the HostChecker field is used, and an unset one throws
        // UninitializedPropertyAccessException.
        if (equals) {
            value = companion2.getLastCache();
            if (value == null) {
                value = HostChecker.cachedHost;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cachedHost");
                    throw null;
                }
                str3 = value;
            } else {
                str3 = value;
            }
        } else {
            value = companion2.getLastLogic();
            if (value == null) {
                value = HostChecker.cachedLogicHost;
                if (value == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cachedLogicHost");
                    throw null;
                }
                str3 = value;
            } else {
                str3 = value;
            }
        }

        Response proceed;
        Request url2;
        if (str3.length() > 0) {
            try {
                StringBuilder sb = new StringBuilder();
                // trimEnd drops trailing slashes before one slash is added, so a base ending in
                // "/" still produces a single slash before the path.
                sb.append(StringsKt.trimEnd(str3, new char[]{'/'}));
                sb.append('/');
                sb.append(str2);
                newBuilder.url(sb.toString());
                url2 = newBuilder.build();
                proceed = chain.proceed(url2);
                Intrinsics.checkNotNullExpressionValue(proceed, "chain.proceed(builder.url(\"${hostString.trimEnd('/')}/$api\").build())");
                return proceed;
            } catch (Throwable th) {
                th.printStackTrace();
                HostChecker.onError.invoke(str3, String.valueOf(th));
            }
        }

        LogUtil.logError("======>>>>>> prV2 = start init", null, null, 6);
        // walkFast receives the shared builder, the failed base and the stripped path. Its last
        // argument is false here and true only in the third attempt.
        Response walkFast = companion.walkFast(chain, str3, str2, newBuilder, equals, false);
        if (walkFast != null) {
            LogUtil.logError("======>>>>>> prV2 = over init", null, null, 6);
            return walkFast;
        } else {
            LogUtil.logError("======>>>>>> prV2 = start pull", null, null, 6);
            if (companion.pullDomainSets()) {
                Response walkFast2 = companion.walkFast(chain, str3, str2, newBuilder, equals, false);
                if (walkFast2 != null) {
                    LogUtil.logError("======>>>>>> prV2 = over pull", null, null, 6);
                    return walkFast2;
                }
            }
            LogUtil.logError("======>>>>>> prV2 = start local", null, null, 6);
            Response walkFast3 = companion.walkFast(chain, str3, str2, newBuilder, equals, true);
            if (walkFast3 != null) {
                LogUtil.logError("======>>>>>> prV2 = over local", null, null, 6);
                return walkFast3;
            } else {
                // CDN requests retry the hosts in pendingUrls, and other requests the hosts in
                // failedUrls.
                Set<String> set = equals ? HostChecker.pendingUrls : HostChecker.failedUrls;
                if (!set.isEmpty()) {
                    // Failing hosts are collected here and removed from the set only after
                    // iteration stops, because removing from the set being looped over would break
                    // the for-each iterator.
                    Set linkedHashSet = new LinkedHashSet();

                    for (String str4 : set) {
                        try {
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append(StringsKt.trimEnd(str4, new char[]{'/'}));
                            sb2.append('/');
                            sb2.append(str2);
                            newBuilder.url(sb2.toString());
                            url2 = newBuilder.build();
                            proceed = chain.proceed(url2);
                            // On the first success, hosts that failed earlier in this loop are
                            // dropped from the set before returning.
                            if (!linkedHashSet.isEmpty()) {
                                (equals ? HostChecker.pendingUrls : HostChecker.failedUrls).removeAll(linkedHashSet);
                            }
                            Intrinsics.checkNotNullExpressionValue(proceed, "response");
                            return proceed;
                        } catch (Throwable th2) {
                            linkedHashSet.add(str4);
                            th2.printStackTrace();
                            HostChecker.onError.invoke(str4, String.valueOf(th2));
                        }
                    }
                    if (!linkedHashSet.isEmpty()) {
                        (equals ? HostChecker.pendingUrls : HostChecker.failedUrls).removeAll(linkedHashSet);
                    }
                }

                // Last resort: the builder is sent as it stands after the attempts above, and any
                // exception from this call reaches the caller.
                Response proceed2 = chain.proceed(newBuilder.build());
                Intrinsics.checkNotNullExpressionValue(proceed2, "chain.proceed(builder.build())");
                response = proceed2;
            }
        }
        return response;
    }
}
