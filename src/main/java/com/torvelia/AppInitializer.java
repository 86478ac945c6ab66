package com.torvelia;

import android.app.Application;
import android.util.Base64;

import com.M5.h;
import com.T5.o;
import com.T5.p;
import com.T5.x;
import com.T5.y;
import com.V3.H;
import com.api.ApiCache;
import com.api.ApiConfig;
import com.c.NativeUtil;
import com.c.data.Banner1;
import com.c.data.Block1;
import com.c.data.DomainSets;
import com.c.data.Line1;
import com.c.data.Line1Placeholder;
import com.c.data.Nav1;
import com.c.data.Nav2;
import com.c.data.Section1;
import com.c.data.Section2;
import com.c.data.SectionBanner;
import com.c.data.SectionBlock1;
import com.c.data.SectionBlockWeek1;
import com.c.data.SectionHomeAd1;
import com.c.data.SectionLine;
import com.c.data.SectionLineAd;
import com.c.data.SectionNav;
import com.c.data.SectionTime;
import com.c.data.Time1;
import com.c.data.Time1Placeholder;
import com.c.data.Time2;
import com.c.data.Time2Placeholder;
import com.c.data.Topic1;
import com.c.data.Topic1Placeholder;
import com.c.data.Topic2;
import com.c.data.Topic2Placeholder;
import com.c.data.Vod1;
import com.c.data.Vod1Placeholder;
import com.c.data.Vod2;
import com.c.data.Vod2Placeholder;
import com.c.data.VodListItem;
import com.dralafen.DomainResolver;
import com.dralafen.HostChecker;
import com.dralafen.HttpExceptionReporter;
import com.dralafen.LogUtil;
import com.dralafen.NetworkRequests;
import com.h4.C;
import com.h4.m;
import com.h6.z;
import com.locator.ServiceLocator;
import com.app.network.ApiRetryInterceptor;
import com.app.network.CacheControlInterceptor;
import com.app.network.CacheInterceptor;
import com.app.network.ClientConfigKt;
import com.app.network.CommonHeaderInterceptor;
import com.app.network.DecryptInterceptor;
import com.app.network.DohManager;
import com.app.network.FetchConfigAction;
import com.app.network.HostRewriteInterceptor;
import com.app.network.LoginLauncher;
import com.app.network.NetworkCheckInterceptor;
import com.app.network.ServerTimeInterceptor;
import com.app.network.SignInterceptor;
import com.app.network.UnitAction;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppInitializer {
    /**
     * Built once when the class loads and read by MoshiProvider. A new subtype needs its own
     * b(...) entry here, with a label no other entry uses.
     */
    @NotNull
    public static final com.N3.b<VodListItem> vodItemFactory;

    static {
        // Both lists start empty, so the uniqueness check below cannot fire for "banner".
        List labels = Collections.emptyList();
        List types = Collections.emptyList();
        if (labels.contains("banner")) {
            throw new IllegalArgumentException("Labels must be unique.");
        }
        ArrayList labels2 = new ArrayList(labels);
        labels2.add("banner");
        ArrayList types2 = new ArrayList(types);
        types2.add(SectionBanner.class);
        vodItemFactory = new com.N3.b<>(VodListItem.class, "_vod", labels2, types2, null).b(SectionNav.class, "nav").b(Section1.class, "section").b(Section2.class, "section2").b(SectionBlock1.class, "block").b(SectionBlockWeek1.class, "week1").b(SectionTime.class, "time").b(SectionLine.class, "line").b(SectionHomeAd1.class, "home_ad1").b(SectionLineAd.class, "line_ad1").b(Banner1.class, "banner1").b(Nav1.class, "nav1").b(Nav2.class, "nav2").b(Topic1.class, "topic1").b(Topic1Placeholder.class, "topic1_placeholder").b(Topic2.class, "topic2").b(Topic2Placeholder.class, "topic2_placeholder").b(Vod1.class, "vod1").b(Vod1Placeholder.class, "vod1_placeholder").b(Vod2.class, "vod2").b(Vod2Placeholder.class, "vod2_placeholder").b(Block1.class, "block1").b(Time1.class, "time1").b(Time1Placeholder.class, "time1_placeholder").b(Time2.class, "time2").b(Time2Placeholder.class, "time2_placeholder").b(Line1.class, "line1").b(Line1Placeholder.class, "line1_placeholder");
    }

    /**
     * Startup network setup runs in this order: the y registration, the host checker and domain
     * resolver clients, the local domain sets, the seed hosts, the DoH client, and then the shared
     * HTTP clients.
     */
    public static final void init(@NotNull Application app) {
        m.f(app, "app");
        MoshiProvider moshiProvider = MoshiProvider.INSTANCE;
        String name = com.M3.y.class.getName();
        // This must be registered before either z factory runs. Both factories throw
        // NullPointerException "moshi == null" when it is missing.
        ServiceLocator.INSTANCE.register(com.M3.y.class, name, true, moshiProvider);
        HostChecker hostChecker = HostChecker.INSTANCE;
        ApiDomainReporter apiDomainReporter = ApiDomainReporter.INSTANCE;
        m.f(apiDomainReporter, "<set-?>");
        HostChecker.onError = apiDomainReporter;
        // HostChecker and DomainResolver each get their own client that bypasses any system proxy.
        x.b okHttpBuilder = new x.b();
        okHttpBuilder.b_4 = Proxy.NO_PROXY;
        ClientConfigKt.applyTimeouts(okHttpBuilder);
        ClientConfigKt.applyTls(okHttpBuilder);
        HostChecker.okHttpClient = new x(okHttpBuilder);
        HostChecker.cachedLogicHost = "https://data.example";
        HostChecker.cachedHost = "https://gateway.example";
        DomainResolver domainResolver = DomainResolver.INSTANCE;
        ResDomainReporter resDomainReporter = ResDomainReporter.INSTANCE;
        m.f(resDomainReporter, "<set-?>");
        DomainResolver.onDomainResolved = resDomainReporter;
        x.b okHttpBuilder2 = new x.b();
        okHttpBuilder2.b_4 = Proxy.NO_PROXY;
        ClientConfigKt.applyTimeouts(okHttpBuilder2);
        ClientConfigKt.applyTls(okHttpBuilder2);
        DomainResolver.httpClient = new x(okHttpBuilder2);
        // The local domain sets are optional. Any decode or parse failure is only logged, and
        // startup carries on without them.
        try {
            // Flag 2 is Base64.NO_WRAP.
            byte[] bytes = NativeUtil.decode(Base64.decode("uL/3xHKysmdoefNoRiltQh9GCUhhKPlCi+K+nc1eO4gdNXZaYIg6n9yB1KEoovl8omc8rIJxHZ8sFDe5UMxj+kHftT54hbOMuuJLh7O7OgSM1yvNd0QQla5abIezcBgk0Klwz46FMuedefPBAvsDKQx4NM6polTme2dy+Hp8kzU6mbLdhBstk8BjKwQhe+FZnQJqXqFdUJdfAI/coRUeYSP/jvEOCvkTCh6t3/9ufXSF0zDUrK9426n984ciFl4G893kjzh82snLXor4x5Yox8H8IomY/TRjw6yCDL5L+NarjfOzFNsfgxXdbvD6v0jVAFA33+Vf7GY79iJFtSwnmiNqs2C79M1V0UKSBKTu2QI0Gw71GLx3+zPwsrJSiADHqfHv04KXUd4d97pWRZnpb4FLmgyB/cJ90VfFrV5XbT8Q5cUcjTCZ43Q+4bOcy1B6SmTqvK52QMcY8MrGsH9/tIGOcI2MVgniPfhTBVCC7aBx0jHl2LZd7MK68mXeLDPhV5jxO1iUZJ+Jst5edRxUK7MgRDEg4aW8q0ojHNsM+KnrrLlyN9LvdykxRzsPOU5mPvv+Oc95+KE13o55kEvYrcxQ0ZW+wk2AAWLH+BK64ohPzO5Dr6RYRjYeBht6aX+Tjm2BrMtpzW6Eqs2FBBnVKTL9V+hqbPPBuCcYPrOBApJKtnsflxosw1IL35HeNzWs", 2));
            m.e(bytes, "decode(byteStr)");
            Charset charset = com.z5.b.a;
            String json = new String(bytes, charset);
            com.Q5.a format = com.Q5.a.d_3;
            DomainSets localSets = (DomainSets) format.a(h.a(format.b_4, C.e(DomainSets.class)), json);
            hostChecker.storeLocalSets(localSets);
        } catch (Exception e) {
            StringBuilder errorMessage = new StringBuilder("loadLocalJson err ");
            errorMessage.append(e.getMessage());
            LogUtil.logError(errorMessage.toString(), null, null, 6);
        }
        // Both strings are decoded with NO_WRAP and seeded into HostChecker below.
        byte[] bytes2 = Base64.decode("aHR0cHM6Ly90dmNhY2hlLnhrcGxheWVyLmNvbQ==", 2);
        m.e(bytes2, "decode(\"aHR0cHM6Ly90dmNh\u2026mNvbQ==\", Base64.NO_WRAP)");
        Charset charset2 = com.z5.b.a;
        Set hosts = H.c(new String(bytes2, charset2));
        byte[] bytes3 = Base64.decode("aHR0cHM6Ly90dmxvZ2ljLnhrcGxheWVyLmNvbQ==", 2);
        m.e(bytes3, "decode(\"aHR0cHM6Ly90dmxv\u2026mNvbQ==\", Base64.NO_WRAP)");
        Set logicHosts = H.c(new String(bytes3, charset2));
        HostChecker.pendingUrls.addAll(hosts);
        HostChecker.failedUrls.addAll(logicHosts);
        NetworkRequests networkRequests = NetworkRequests.INSTANCE;
        x.b okHttpBuilder3 = new x.b();
        okHttpBuilder3.b_4 = Proxy.NO_PROXY;
        // This is read before updateDohResolver runs below. The client keeps whatever resolver is
        // set at this point, or o.a when none is.
        o dnsResolver = DohManager.dnsResolver;
        if (dnsResolver == null) {
            dnsResolver = o.a;
        }
        okHttpBuilder3.t = dnsResolver;
        ClientConfigKt.applyTimeouts(okHttpBuilder3);
        NetworkRequests.httpClient = new x(okHttpBuilder3);
        // initHttpClients reads DohManager.dnsResolver after this call, unlike the client built
        // just above.
        DohManager.updateDohResolver(DohManager.getDohId());
        LogUtil.logError("doh init", null, null, 6);
        initHttpClients(app, false);
    }

    /**
     * Registers the plain and "api" clients and both z factories, then replaces ApiCache's default
     * factory. isDebug changes only the proxy choice of the "api" client.
     */
    public static final void initHttpClients(@NotNull final Application application, final boolean isDebug) {
        // Shared by both clients. Each failure is reported with its request URL, and the super
        // call keeps the default behavior.
        final p eventListener = new p() {
            @Override
            public void callFailed(@NotNull com.T5.e call, @NotNull IOException ioe) {
                m.f(call, "call");
                m.f(ioe, "ioe");
                super.callFailed(call, ioe);
                String url = call.V().a.i;
                m.e(url, "call.request().url().toString()");
                HttpExceptionReporter.reportException(url, "[callFailed][" + ioe + "]");
            }

            @Override
            public void connectFailed(@NotNull com.T5.e call, @NotNull InetSocketAddress inetSocketAddress, @NotNull Proxy proxy, @Nullable y protocol, @NotNull IOException ioe) {
                m.f(call, "call");
                m.f(inetSocketAddress, "inetSocketAddress");
                m.f(proxy, "proxy");
                m.f(ioe, "ioe");
                super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
                String url = call.V().a.i;
                m.e(url, "call.request().url().toString()");
                HttpExceptionReporter.reportException(url, "[connectFailed][" + inetSocketAddress.getHostName() + "][" + ioe + "]");
            }
        };
        // The resolver is captured once here. A resolver swapped in later is not seen by clients
        // built from these factories.
        o dnsResolver = DohManager.dnsResolver;
        if (dnsResolver == null) {
            dnsResolver = o.a;
        }
        LogUtil.logError("doh set", null, null, 6);
        final o finalDnsResolver = dnsResolver;
        String name = x.class.getName();
        ServiceLocator locator = ServiceLocator.INSTANCE;
        locator.register(x.class, name, true, new com.g4.a<x>() {
            @Override
            @NotNull
            public final x invoke() {
                x.b okHttpBuilder = new x.b();
                p listener = eventListener;
                if (listener == null) {
                    throw new NullPointerException("eventListener == null");
                }
                okHttpBuilder.g_3 = p.factory(listener);
                okHttpBuilder.a(finalDnsResolver);
                // 104857600 bytes is 100 × 1024 × 1024, a 100 MiB disk cache. This cache and the
                // "api" cache use separate directories so they never share files.
                okHttpBuilder.j = new com.T5.c(new File(application.getCacheDir(), "okhttp"), 104857600L);
                okHttpBuilder.k = null;
                Application application2 = application;
                m.f(application2, "context");
                okHttpBuilder.e.add(new com.a2.a(application2, null, null, null, null, 30));
                okHttpBuilder.f.add(new CacheControlInterceptor());
                ClientConfigKt.applyTls(okHttpBuilder);
                return new x(okHttpBuilder);
            }
        });
        locator.register(x.class, "api", true, new com.g4.a<x>() {
            @Override
            @NotNull
            public final x invoke() {
                x.b okHttpBuilder = new x.b();
                p listener = eventListener;
                if (listener == null) {
                    throw new NullPointerException("eventListener == null");
                }
                okHttpBuilder.g_3 = p.factory(listener);
                okHttpBuilder.a(finalDnsResolver);
                okHttpBuilder.j = new com.T5.c(new File(application.getCacheDir(), "api"), 104857600L);
                okHttpBuilder.k = null;
                // Insertion order is the order in which calls pass these interceptors, so moving
                // an add changes which one sees the request first.
                okHttpBuilder.e.add(new ServerTimeInterceptor());
                okHttpBuilder.e.add(new NetworkCheckInterceptor("api"));
                okHttpBuilder.e.add(new HostRewriteInterceptor());
                Application application2 = application;
                boolean z = isDebug;
                m.f(application2, "app");
                // Debug builds use the default proxy selection, release builds go direct
                okHttpBuilder.b_4 = z ? null : Proxy.NO_PROXY;
                ApiRetryInterceptor apiRetryInterceptor = new ApiRetryInterceptor(UnitAction.INSTANCE, FetchConfigAction.INSTANCE, new LoginLauncher(application2));
                List list = okHttpBuilder.e;
                list.add(apiRetryInterceptor);
                okHttpBuilder.e.add(new CommonHeaderInterceptor());
                okHttpBuilder.f.add(new SignInterceptor(new String[]{"appId", "deviceCreatedAt", "deviceId", "st", "userId"}, null, null, 6));
                okHttpBuilder.f.add(new CacheInterceptor());
                Application application3 = application;
                m.f(application3, "context");
                okHttpBuilder.f.add(new com.a2.a(application3, null, null, null, null, 30));
                okHttpBuilder.f.add(new DecryptInterceptor());
                okHttpBuilder.f.add(new CacheControlInterceptor());
                ClientConfigKt.applyTls(okHttpBuilder);
                return new x(okHttpBuilder);
            }
        });
        // Built on the client registered under x's class name, not on the "api" client.
        locator.register(z.class, z.class.getName(), true, new com.g4.a<z>() {
            @Override
            @NotNull
            public final z invoke() {
                z.a builder = new z.a();
                String clientName = x.class.getName();
                ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                x client = (x) serviceLocator.get(x.class, clientName);
                if (client == null) {
                    throw new NullPointerException("client == null");
                }
                builder.b = client;
                String baseUrl = "https://data.example";
                builder.a(baseUrl);
                com.M3.y moshi = (com.M3.y) serviceLocator.get(com.M3.y.class, com.M3.y.class.getName());
                if (moshi == null) {
                    throw new NullPointerException("moshi == null");
                }
                builder.d.add(new com.i6.a(moshi, true, false, false));
                return builder.b();
            }
        });
        ApiCache apiCache = ApiCache.instance;
        ((LinkedHashMap) ApiCache.services).clear();
        // Unlike the z registered above, this factory uses the "api" client with its signing,
        // retry and decrypt interceptors.
        ApiCache.defaultRetrofitFactory = new com.g4.a<z>() {
            @Override
            @NotNull
            public final z invoke() {
                z.a builder = new z.a();
                ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                x client = (x) serviceLocator.get(x.class, "api");
                if (client == null) {
                    throw new NullPointerException("client == null");
                }
                builder.b = client;
                String baseUrl = "https://data.example";
                builder.a(baseUrl);
                com.M3.y moshi = (com.M3.y) serviceLocator.get(com.M3.y.class, com.M3.y.class.getName());
                if (moshi == null) {
                    throw new NullPointerException("moshi == null");
                }
                builder.d.add(new com.i6.a(moshi, true, false, false));
                return builder.b();
            }
        };
        // Errors passed to ApiConfig.onError end up in ErrorHandler.handleHttpError.
        ApiConfig.onError = HttpErrorHandler.INSTANCE;
    }
}
