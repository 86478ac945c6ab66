package com.app.network;

import android.os.Build;

import com.collections.CollectionsKt;
import com.internal.Util;
import com.okhttp.ConnectionSpec;
import com.okhttp.OkHttpClient;
import com.platform.Platform;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.jetbrains.annotations.NotNull;

public final class ClientConfigKt {

    @NotNull
    public static final OkHttpClient.Builder applyTimeouts(@NotNull OkHttpClient.Builder builder) {
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout = Util.checkDuration("timeout", 3L, unit);
        builder.readTimeout = Util.checkDuration("timeout", 2L, unit);
        builder.writeTimeout = Util.checkDuration("timeout", 3L, unit);
        builder.retryOnConnectionFailure = false;
        return builder;
    }

    @NotNull
    public static final OkHttpClient.Builder applyTls(@NotNull OkHttpClient.Builder builder) {
        int sdkInt = Build.VERSION.SDK_INT;
        List specs;
        // Below API 21 the second spec is a copy of ConnectionSpec.e with its version and suite
        // lists cleared. From API 21 on, e then f are used as they are.
        if (sdkInt < 21) {
            ConnectionSpec[] specArray = new ConnectionSpec[2];
            specArray[0] = ConnectionSpec.f;
            // copy of the spec with all TLS versions and cipher suites enabled
            ConnectionSpec.Builder specBuilder = new ConnectionSpec.Builder(ConnectionSpec.e);
            // Both clears need a TLS spec. A cleartext base spec throws before anything is
            // changed.
            boolean tls = specBuilder.tls;
            if (!tls) {
                throw new IllegalStateException("no TLS versions for cleartext connections");
            }
            specBuilder.tlsVersions = null;
            if (!tls) {
                throw new IllegalStateException("no cipher suites for cleartext connections");
            }
            specBuilder.cipherSuites = null;
            specArray[1] = new ConnectionSpec(specBuilder);
            specs = CollectionsKt.listOf(specArray);
        } else {
            specs = CollectionsKt.listOf(new ConnectionSpec[]{ConnectionSpec.e, ConnectionSpec.f});
        }
        builder.connectionSpecs = Util.immutableList(specs);
        // The socket factory follows the same API 21 split. The chain cleaner is always built from
        // PlatformSocketFactory's trust manager, whatever the API level.
        SSLSocketFactory socketFactory = sdkInt < 21 ? new TlsSocketFactory() : new PlatformSocketFactory();
        X509TrustManager x509TrustManager = PlatformSocketFactory.trustManager;
        builder.sslSocketFactory = socketFactory;
        builder.certificateChainCleaner = Platform.PLATFORM.buildCertificateChainCleaner(x509TrustManager);
        return builder;
    }
}
