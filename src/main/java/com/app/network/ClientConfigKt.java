package com.app.network;

import android.os.Build;

import kotlin.collections.CollectionsKt;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.jetbrains.annotations.NotNull;

public final class ClientConfigKt {

    @NotNull
    public static final OkHttpClient.Builder applyTimeouts(@NotNull OkHttpClient.Builder builder) {
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(3L, unit);
        builder.readTimeout(2L, unit);
        builder.writeTimeout(3L, unit);
        builder.retryOnConnectionFailure(false);
        return builder;
    }

    @NotNull
    public static final OkHttpClient.Builder applyTls(@NotNull OkHttpClient.Builder builder) {
        int sdkInt = Build.VERSION.SDK_INT;
        List specs;
        // Below API 21 the second spec is a copy of ConnectionSpec.MODERN_TLS with its version and suite
        // lists cleared. From API 21 on, MODERN_TLS then CLEARTEXT are used as they are.
        if (sdkInt < 21) {
            ConnectionSpec[] specArray = new ConnectionSpec[2];
            specArray[0] = ConnectionSpec.CLEARTEXT;
            // copy of the spec with all TLS versions and cipher suites enabled
            ConnectionSpec.Builder specBuilder = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
            // Both clears need a TLS spec. A cleartext base spec throws before anything is
            // changed.
            specBuilder.allEnabledTlsVersions();
            specBuilder.allEnabledCipherSuites();
            specArray[1] = specBuilder.build();
            specs = CollectionsKt.listOf(specArray);
        } else {
            specs = CollectionsKt.listOf(new ConnectionSpec[]{ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT});
        }
        builder.connectionSpecs(specs);
        // The socket factory follows the same API 21 split. The chain cleaner is always built from
        // TrustManagers.trustManager, whatever the API level.
        SSLSocketFactory socketFactory = sdkInt < 21 ? new TlsSocketFactory() : new PlatformSocketFactory();
        X509TrustManager x509TrustManager = TrustManagers.trustManager;
        builder.sslSocketFactory(socketFactory, x509TrustManager);
        return builder;
    }
}
