package com.stub.server;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.Set;

/**
 * Setting for runs and tests against the local stand-in server (StubServer): writes the app's own
 * stored host lists, MMKV "urls", so every API call goes to baseUrl rather than to the hosts the
 * code holds, and picks the system resolver. Call after MMKV.initialize and before the app starts.
 */
public final class StubHosts {

    private StubHosts() {
    }

    public static void pointAt(String baseUrl) {
        MMKV urls = MMKV.mmkvWithID("urls");
        Set<String> self = Collections.singleton(baseUrl);
        // The last working hosts are tried first; the lists are what a failed call falls back to.
        urls.encode("lastCache", baseUrl);
        urls.encode("lastLogic", baseUrl);
        urls.encode("cache", self);
        urls.encode("logic", self);
        for (String key : new String[]{"sign", "cacheLocal", "logicLocal", "signLocal", "blackUrls"}) {
            urls.encode(key, Collections.<String>emptySet());
        }
        MMKV.defaultMMKV().encode("mDohId", "system");
    }
}
