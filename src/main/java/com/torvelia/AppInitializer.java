/*
 * Sets up the app's networking at startup. init fills static fields on HostChecker, DomainResolver
 * and NetworkRequests, giving each its own direct OkHttp client. It also registers a Moshi factory
 * in ServiceLocator and loads the local domain sets and seed hosts, then calls initHttpClients.
 * initHttpClients registers lazily built OkHttpClient and Retrofit factories that share one DNS
 * resolver, one event listener and two disk caches. It also replaces ApiCache's default Retrofit
 * factory. The Moshi registration has to come before any Retrofit factory runs, and DohManager's
 * resolver is read at two points, before and after updateDohResolver.
 */
package com.torvelia;

import android.app.Application;
import android.util.Base64;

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
import com.c.ui.state.SimpleStateView;
import com.dralafen.DomainResolver;
import com.dralafen.HostChecker;
import com.dralafen.HttpExceptionReporter;
import com.dralafen.LogUtil;
import com.dralafen.NetworkRequests;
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
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Charsets;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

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

/**
 * Holds only static state; init must run before anything asks ServiceLocator for Moshi,
 * OkHttpClient or Retrofit, since those registrations are made here.
 */
public final class AppInitializer {
    /**
     * Built once when the class loads and read by MoshiProvider. A new subtype needs its own
     * withSubtype(...) entry here, with a label no other entry uses.
     */
    @NotNull
    public static final PolymorphicJsonAdapterFactory<VodListItem> vodItemFactory;

    // One disk cache per directory, kept across rebuilds of the clients.
    private static Cache okhttpCache;
    private static Cache apiCache;

    static {
        // Moshi reads the "_vod" field of each object and picks the class whose label matches,
        // e.g. "_vod":"vod1" decodes as Vod1; with no fallback set, an unknown or missing label
        // throws JsonDataException.
        vodItemFactory = PolymorphicJsonAdapterFactory.of(VodListItem.class, "_vod").withSubtype(SectionBanner.class, "banner").withSubtype(SectionNav.class, "nav").withSubtype(Section1.class, "section").withSubtype(Section2.class, "section2").withSubtype(SectionBlock1.class, "block").withSubtype(SectionBlockWeek1.class, "week1").withSubtype(SectionTime.class, "time").withSubtype(SectionLine.class, "line").withSubtype(SectionHomeAd1.class, "home_ad1").withSubtype(SectionLineAd.class, "line_ad1").withSubtype(Banner1.class, "banner1").withSubtype(Nav1.class, "nav1").withSubtype(Nav2.class, "nav2").withSubtype(Topic1.class, "topic1").withSubtype(Topic1Placeholder.class, "topic1_placeholder").withSubtype(Topic2.class, "topic2").withSubtype(Topic2Placeholder.class, "topic2_placeholder").withSubtype(Vod1.class, "vod1").withSubtype(Vod1Placeholder.class, "vod1_placeholder").withSubtype(Vod2.class, "vod2").withSubtype(Vod2Placeholder.class, "vod2_placeholder").withSubtype(Block1.class, "block1").withSubtype(Time1.class, "time1").withSubtype(Time1Placeholder.class, "time1_placeholder").withSubtype(Time2.class, "time2").withSubtype(Time2Placeholder.class, "time2_placeholder").withSubtype(Line1.class, "line1").withSubtype(Line1Placeholder.class, "line1_placeholder");
    }

    /**
     * Startup network setup runs in this order: the Moshi registration, the host checker and domain
     * resolver clients, the local domain sets, the seed hosts, the DoH client, and then the shared
     * HTTP clients.
     */
    public static final void init(@NotNull Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        MoshiProvider moshiProvider = MoshiProvider.INSTANCE;
        String name = Moshi.class.getName();
        // This must be registered before either Retrofit factory runs. Both factories throw
        // NullPointerException "moshi == null" when it is missing.
        ServiceLocator.INSTANCE.register(Moshi.class, name, true, moshiProvider);
        // HostChecker is configured only through static fields: its error callback, its own client
        // and two starting base hosts.
        HostChecker hostChecker = HostChecker.INSTANCE;
        ApiDomainReporter apiDomainReporter = ApiDomainReporter.INSTANCE;
        Intrinsics.checkNotNullParameter(apiDomainReporter, "<set-?>");
        HostChecker.onError = apiDomainReporter;
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        // NO_PROXY makes this client connect directly even when the device has a system proxy.
        okHttpBuilder.proxy(Proxy.NO_PROXY);
        ClientConfigKt.applyTimeouts(okHttpBuilder);
        ClientConfigKt.applyTls(okHttpBuilder);
        // No dns() call is made, so this client resolves through OkHttp's default system DNS, not
        // DoH.
        HostChecker.okHttpClient = okHttpBuilder.build();
        HostChecker.cachedLogicHost = "https://data.example";
        HostChecker.cachedHost = "https://gateway.example";
        DomainResolver domainResolver = DomainResolver.INSTANCE;
        ResDomainReporter resDomainReporter = ResDomainReporter.INSTANCE;
        Intrinsics.checkNotNullParameter(resDomainReporter, "<set-?>");
        DomainResolver.onDomainResolved = resDomainReporter;
        // A new builder also gets a new connection pool, so this client shares no connections with
        // the HostChecker client.
        OkHttpClient.Builder okHttpBuilder2 = new OkHttpClient.Builder();
        okHttpBuilder2.proxy(Proxy.NO_PROXY);
        ClientConfigKt.applyTimeouts(okHttpBuilder2);
        ClientConfigKt.applyTls(okHttpBuilder2);
        DomainResolver.httpClient = okHttpBuilder2.build();
        // Any failure in the Base64 step, the native step or JSON parsing is only logged, and
        // startup goes on without local sets.
        try {
            byte[] bytes = NativeUtil.decode(Base64.decode("uL/3xHKysmdoefNoRiltQh9GCUhhKPlCi+K+nc1eO4gdNXZaYIg6n9yB1KEoovl8omc8rIJxHZ8sFDe5UMxj+kHftT54hbOMuuJLh7O7OgSM1yvNd0QQla5abIezcBgk0Klwz46FMuedefPBAvsDKQx4NM6polTme2dy+Hp8kzU6mbLdhBstk8BjKwQhe+FZnQJqXqFdUJdfAI/coRUeYSP/jvEOCvkTCh6t3/9ufXSF0zDUrK9426n984ciFl4G893kjzh82snLXor4x5Yox8H8IomY/TRjw6yCDL5L+NarjfOzFNsfgxXdbvD6v0jVAFA33+Vf7GY79iJFtSwnmiNqs2C79M1V0UKSBKTu2QI0Gw71GLx3+zPwsrJSiADHqfHv04KXUd4d97pWRZnpb4FLmgyB/cJ90VfFrV5XbT8Q5cUcjTCZ43Q+4bOcy1B6SmTqvK52QMcY8MrGsH9/tIGOcI2MVgniPfhTBVCC7aBx0jHl2LZd7MK68mXeLDPhV5jxO1iUZJ+Jst5edRxUK7MgRDEg4aW8q0ojHNsM+KnrrLlyN9LvdykxRzsPOU5mPvv+Oc95+KE13o55kEvYrcxQ0ZW+wk2AAWLH+BK64ohPzO5Dr6RYRjYeBht6aX+Tjm2BrMtpzW6Eqs2FBBnVKTL9V+hqbPPBuCcYPrOBApJKtnsflxosw1IL35HeNzWs", 2));
            Intrinsics.checkNotNullExpressionValue(bytes, "decode(byteStr)");
            Charset charset = Charsets.UTF_8;
            String json = new String(bytes, charset);
            Json format = Json.Default;
            // Json.Default does not ignore unknown keys, so an unexpected field throws here and
            // ends in the catch below.
            DomainSets localSets = (DomainSets) format.decodeFromString(SerializersKt.serializer(format.getSerializersModule(), Reflection.typeOf(DomainSets.class)), json);
            hostChecker.storeLocalSets(localSets);
        } catch (Exception e) {
            StringBuilder errorMessage = new StringBuilder("loadLocalJson err ");
            errorMessage.append(e.getMessage());
            LogUtil.logError(errorMessage.toString(), null, null, 6);
        }
        // Flag 2 is Base64.NO_WRAP; both seed strings are decoded with it as UTF-8.
        byte[] bytes2 = Base64.decode("aHR0cHM6Ly90dmNhY2hlLnhrcGxheWVyLmNvbQ==", 2);
        Intrinsics.checkNotNullExpressionValue(bytes2, "decode(\"aHR0cHM6Ly90dmNh\u2026mNvbQ==\", Base64.NO_WRAP)");
        Charset charset2 = Charsets.UTF_8;
        Set hosts = SetsKt.setOf(new String(bytes2, charset2));
        byte[] bytes3 = Base64.decode("aHR0cHM6Ly90dmxvZ2ljLnhrcGxheWVyLmNvbQ==", 2);
        Intrinsics.checkNotNullExpressionValue(bytes3, "decode(\"aHR0cHM6Ly90dmxv\u2026mNvbQ==\", Base64.NO_WRAP)");
        Set logicHosts = SetsKt.setOf(new String(bytes3, charset2));
        // Each single-entry set is added to whatever these collections already hold, one to
        // pendingUrls and one to failedUrls.
        HostChecker.pendingUrls.addAll(hosts);
        HostChecker.failedUrls.addAll(logicHosts);
        NetworkRequests networkRequests = NetworkRequests.INSTANCE;
        OkHttpClient.Builder okHttpBuilder3 = new OkHttpClient.Builder();
        okHttpBuilder3.proxy(Proxy.NO_PROXY);
        // This is read before updateDohResolver runs below. The client keeps whatever resolver is
        // set at this point, or Dns.SYSTEM when none is.
        Dns dnsResolver = DohManager.dnsResolver;
        if (dnsResolver == null) {
            dnsResolver = Dns.SYSTEM;
        }
        okHttpBuilder3.dns(dnsResolver);
        ClientConfigKt.applyTimeouts(okHttpBuilder3);
        // This client's DNS is fixed at build time and no timeouts-only clients here get TLS
        // settings, unlike the two above.
        NetworkRequests.httpClient = okHttpBuilder3.build();
        // initHttpClients reads DohManager.dnsResolver after this call, so its clients can pick up
        // a resolver this call sets, unlike the NetworkRequests client.
        DohManager.updateDohResolver(DohManager.getDohId());
        LogUtil.logError("doh init", null, null, 6);
        // false picks NO_PROXY for the "api" client.
        initHttpClients(app, false);
        // Every state page's second button opens the DoH setting.
        SimpleStateView.Companion.setInitAction(view -> {
            // The button label is set on every state view as it is initialised, together with its
            // click handler.
            view.getVButtonRight().setText("DOH设置");
            view.getVButtonRight().setOnClickListener(SettingClickListener.instance);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Registers the plain and "api" clients and both Retrofit factories, then replaces ApiCache's default
     * factory. isDebug changes only the proxy choice of the "api" client.
     */
    public static final void initHttpClients(@NotNull final Application application, final boolean isDebug) {
        // One listener is shared by both client factories, so failures from either client are
        // reported alike, keyed by the request URL.
        final EventListener eventListener = new EventListener() {
            @Override
            public void callFailed(@NotNull Call call, @NotNull IOException ioe) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(ioe, "ioe");
                // EventListener's base callbacks do nothing, so calling super only keeps the
                // default contract.
                super.callFailed(call, ioe);
                String url = call.request().url().toString();
                Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
                // The text is the exception's toString in brackets, e.g.
                // "[callFailed][java.net.SocketTimeoutException: timeout]".
                HttpExceptionReporter.reportException(url, "[callFailed][" + ioe + "]");
            }

            @Override
            public void connectFailed(@NotNull Call call, @NotNull InetSocketAddress inetSocketAddress, @NotNull Proxy proxy, @Nullable Protocol protocol, @NotNull IOException ioe) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
                Intrinsics.checkNotNullParameter(proxy, "proxy");
                Intrinsics.checkNotNullParameter(ioe, "ioe");
                super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
                String url = call.request().url().toString();
                Intrinsics.checkNotNullExpressionValue(url, "call.request().url().toString()");
                // getHostName can trigger a reverse lookup when the address holds only an IP.
                HttpExceptionReporter.reportException(url, "[connectFailed][" + inetSocketAddress.getHostName() + "][" + ioe + "]");
            }
        };
        // Read once per initHttpClients call; both factories keep this value even if
        // DohManager.dnsResolver changes later, until initHttpClients runs again.
        Dns dnsResolver = DohManager.dnsResolver;
        if (dnsResolver == null) {
            dnsResolver = Dns.SYSTEM;
        }
        LogUtil.logError("doh set", null, null, 6);
        final Dns finalDnsResolver = dnsResolver;
        String name = OkHttpClient.class.getName();
        ServiceLocator locator = ServiceLocator.INSTANCE;
        // Registered under OkHttpClient's class name, the same name the Retrofit factory below
        // looks up.
        locator.register(OkHttpClient.class, name, true, new Function0<OkHttpClient>() {
            @Override
            @NotNull
            public final OkHttpClient invoke() {
                OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
                EventListener listener = eventListener;
                if (listener == null) {
                    throw new NullPointerException("eventListener == null");
                }
                okHttpBuilder.eventListener(listener);
                okHttpBuilder.dns(finalDnsResolver);
                // The Cache is made on the first build and reused by later builds, so only one
                // Cache object ever owns the "okhttp" directory.
                if (okhttpCache == null) {
                    // 104857600 bytes is 100 MiB (100 × 1024 × 1024).
                    okhttpCache = new Cache(new File(application.getCacheDir(), "okhttp"), 104857600L);
                }
                okHttpBuilder.cache(okhttpCache);
                Application application2 = application;
                Intrinsics.checkNotNullParameter(application2, "context");
                okHttpBuilder.interceptors().add(new ChuckerInterceptor(application2));
                // As a network interceptor it sees the raw response before the cache stores it.
                okHttpBuilder.networkInterceptors().add(new CacheControlInterceptor());
                ClientConfigKt.applyTls(okHttpBuilder);
                return okHttpBuilder.build();
            }
        });
        locator.register(OkHttpClient.class, "api", true, new Function0<OkHttpClient>() {
            @Override
            @NotNull
            public final OkHttpClient invoke() {
                OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
                EventListener listener = eventListener;
                if (listener == null) {
                    throw new NullPointerException("eventListener == null");
                }
                okHttpBuilder.eventListener(listener);
                okHttpBuilder.dns(finalDnsResolver);
                // Same reuse rule as the plain client, but in its own "api" directory so the two
                // caches never share files.
                if (apiCache == null) {
                    apiCache = new Cache(new File(application.getCacheDir(), "api"), 104857600L);
                }
                okHttpBuilder.cache(apiCache);
                // Application interceptors run in the order added: ServerTime, NetworkCheck,
                // HostRewrite, ApiRetry, CommonHeader. The host is rewritten before the retry
                // logic sees the request, and common headers are added on every attempt the retry
                // makes.
                okHttpBuilder.interceptors().add(new ServerTimeInterceptor());
                okHttpBuilder.interceptors().add(new NetworkCheckInterceptor("api"));
                okHttpBuilder.interceptors().add(new HostRewriteInterceptor());
                Application application2 = application;
                boolean z = isDebug;
                Intrinsics.checkNotNullParameter(application2, "app");
                // Debug builds use the default proxy selection, release builds go direct
                okHttpBuilder.proxy(z ? null : Proxy.NO_PROXY);
                ApiRetryInterceptor apiRetryInterceptor = new ApiRetryInterceptor(UnitAction.INSTANCE, FetchConfigAction.INSTANCE, new LoginLauncher(application2));
                List list = okHttpBuilder.interceptors();
                list.add(apiRetryInterceptor);
                okHttpBuilder.interceptors().add(new CommonHeaderInterceptor());
                // Signing runs after every application interceptor, so the request it signs
                // already carries the common headers and rewritten host.
                okHttpBuilder.networkInterceptors().add(new SignInterceptor(new String[]{"appId", "deviceCreatedAt", "deviceId", "st", "userId"}, null, null, 6));
                // Responses travel back through network interceptors in reverse order,
                // CacheControl first, then Decrypt, Chucker, Cache, Sign. Chucker therefore
                // records the response as DecryptInterceptor returns it, and the cache stores what
                // the outermost interceptor returns.
                okHttpBuilder.networkInterceptors().add(new CacheInterceptor());
                Application application3 = application;
                Intrinsics.checkNotNullParameter(application3, "context");
                okHttpBuilder.networkInterceptors().add(new ChuckerInterceptor(application3));
                okHttpBuilder.networkInterceptors().add(new DecryptInterceptor());
                okHttpBuilder.networkInterceptors().add(new CacheControlInterceptor());
                ClientConfigKt.applyTls(okHttpBuilder);
                return okHttpBuilder.build();
            }
        });
        // Built on the client registered under OkHttpClient's class name, not on the "api" client.
        locator.register(Retrofit.class, Retrofit.class.getName(), true, new Function0<Retrofit>() {
            @Override
            @NotNull
            public final Retrofit invoke() {
                Retrofit.Builder builder = new Retrofit.Builder();
                String clientName = OkHttpClient.class.getName();
                ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                OkHttpClient client = (OkHttpClient) serviceLocator.get(OkHttpClient.class, clientName);
                if (client == null) {
                    throw new NullPointerException("client == null");
                }
                builder.client(client);
                String baseUrl = "https://data.example";
                builder.baseUrl(baseUrl);
                Moshi moshi = (Moshi) serviceLocator.get(Moshi.class, Moshi.class.getName());
                if (moshi == null) {
                    throw new NullPointerException("moshi == null");
                }
                // asLenient lets the converter accept JSON that strict parsing rejects, such as
                // unquoted names.
                builder.addConverterFactory(MoshiConverterFactory.create(moshi).asLenient());
                return builder.build();
            }
        });
        ApiCache apiCache = ApiCache.instance;
        ((LinkedHashMap) ApiCache.services).clear();
        // Unlike the Retrofit registered above, this factory uses the "api" client with its signing,
        // retry and decrypt interceptors.
        ApiCache.defaultRetrofitFactory = new Function0<Retrofit>() {
            @Override
            @NotNull
            public final Retrofit invoke() {
                Retrofit.Builder builder = new Retrofit.Builder();
                ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                // Looked up by the name "api", matching the second client registration above.
                OkHttpClient client = (OkHttpClient) serviceLocator.get(OkHttpClient.class, "api");
                if (client == null) {
                    throw new NullPointerException("client == null");
                }
                builder.client(client);
                String baseUrl = "https://data.example";
                builder.baseUrl(baseUrl);
                Moshi moshi = (Moshi) serviceLocator.get(Moshi.class, Moshi.class.getName());
                if (moshi == null) {
                    throw new NullPointerException("moshi == null");
                }
                builder.addConverterFactory(MoshiConverterFactory.create(moshi).asLenient());
                return builder.build();
            }
        };
        // Errors passed to ApiConfig.onError end up in ErrorHandler.showError.
        ApiConfig.onError = HttpErrorHandler.INSTANCE;
    }
}
