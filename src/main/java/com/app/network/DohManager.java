/*
 * Keeps the app's DNS resolver in step with the DNS-over-HTTPS provider id stored in AppConfig.
 * Providers are found by id in AppConfig.dohList. setDohId stores a changed id and then rebuilds
 * the resolver through updateDohResolver, which publishes the result in the static dnsResolver
 * field. That field becomes null when the id has no provider or an empty URL, a DnsOverHttps
 * instance when the URL starts with "http" and parses, and a TimeoutDns otherwise.
 */
package com.app.network;

import com.c.data.Doh;
import com.dralafen.AppConfig;
import com.dralafen.LogUtil;
import com.dralafen.MmkvDefaultDelegate;
import com.jalderen.limit.AppContext;
import okhttp3.dnsoverhttps.DnsOverHttps;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Cache;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DohManager {
    @Nullable
    public static Dns dnsResolver;

    @Nullable
    private static Cache dohCache;

    public static final Doh findDoh(String str) {
        AppConfig appConfig = AppConfig.INSTANCE;
        appConfig.getClass();
        // Linear scan that returns the first provider whose id equals str, or null when none
        // matches or the list is empty.
        Iterator<Doh> iterator = AppConfig.dohList.iterator();
        Doh next;
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (!Intrinsics.areEqual(next.getId(), str));

        return next;
    }

    @NotNull
    public static final String getDohId() {

        AppConfig appConfig = AppConfig.INSTANCE;
        appConfig.getClass();
        // The id lives in the persisted delegate bound to AppConfig.properties[1], the same slot
        // that setDohId writes.
        return (String) AppConfig.dohIdStore.getValue(appConfig, AppConfig.properties[1]);
    }

    @NotNull
    public static final String getDohName() {
        String name;
        Doh doh = findDoh(getDohId());
        if (doh == null || (name = doh.getName()) == null) {
            name = "";
        }
        // A missing provider or a null name becomes "" and then a fixed fallback label, so this
        // method always returns a non-empty string.
        return name.length() == 0 ? "系统" : name;
    }

    public static final void setDohId(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "dohId");
        AppConfig appConfig = AppConfig.INSTANCE;
        appConfig.getClass();
        MmkvDefaultDelegate mmkvDefaultDelegate = AppConfig.dohIdStore;
        KProperty<Object>[] propertyRefArr = AppConfig.properties;
        // Storage is written only when the id changes, but the resolver is rebuilt on every call,
        // even for the same id.
        if (!Intrinsics.areEqual((String) mmkvDefaultDelegate.getValue(appConfig, propertyRefArr[1]), str)) {
            mmkvDefaultDelegate.setValue(appConfig, propertyRefArr[1], str);
        }
        updateDohResolver(str);
    }

    public static final void updateDohResolver(String str) {
        Doh findDoh = findDoh(str);
        if (findDoh == null || findDoh.getUrl().length() <= 0) {
            dnsResolver = null;
            return;
        }
        Dns dnsResolver;
        HttpUrl parse;
        String url = findDoh.getUrl();
        try {
            // HttpUrl.get throws IllegalArgumentException for text it cannot parse. That case
            // becomes null, which the check below rejects.
            parse = HttpUrl.get(url);
        } catch (IllegalArgumentException e) {
            parse = null;
        }
        // Needs the StringsKt.startsWith check against "http" to pass and the URL to parse. Otherwise
        // TimeoutDns with its 15-second default is used.
        if (StringsKt.startsWith(findDoh.getUrl(), "http", false) && parse != null) {
            OkHttpClient client;
            Cache cache = dohCache;
            if (cache == null) {
                // The cache is created once on first use, with a limit of 100 * 1024 * 1024 =
                // 104857600 bytes under cacheDir/doh, and later rebuilds reuse it.
                cache = new Cache(new File(AppContext.INSTANCE.getApplication().getCacheDir(), "doh"), 100 * 1024 * 1024);
                dohCache = cache;
            }
            try {
                // The cache is emptied on each rebuild so answers cached for the previous provider
                // are not served for the new one. A failure here is only logged.
                cache.evictAll();
            } catch (Exception e2) {
                LogUtil.logError("doh clean " + e2.getMessage(), null, null, 6);
            }
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.cache(cache);
            client = ClientConfigKt.applyTls(builder).build();
            DnsOverHttps.Builder dohBuilder = new DnsOverHttps.Builder();
            dohBuilder.client(client);
            dohBuilder.url(parse);
            // The bootstrap hosts let the DoH client reach its own server without a normal DNS
            // lookup of that server's name.
            dohBuilder.bootstrapDnsHosts(findDoh.getDohHosts());
            dnsResolver = dohBuilder.build();
        } else {
            dnsResolver = new TimeoutDns(0L, 1);
        }
        // The local variable shadows this field, and this line is the only place the new resolver
        // is published.
        DohManager.dnsResolver = dnsResolver;
    }
}
