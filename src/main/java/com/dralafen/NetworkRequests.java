/*
 * Suspending entry points that run pingLastSync or pingWalkSequence inside coroutineScope and
 * report Unit. The class also holds a shared string cache and a main-dispatcher scope. Each method
 * follows the suspend convention: it either returns COROUTINE_SUSPENDED, in which case the result
 * arrives later through the continuation, or it finishes with Unit.
 */
package com.dralafen;

import okhttp3.OkHttpClient;
import com.store.ValueCache;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.jetbrains.annotations.NotNull;

public final class NetworkRequests {

    public static OkHttpClient httpClient;

    @NotNull
    public static final NetworkRequests INSTANCE = new NetworkRequests();

    @NotNull
    public static final ValueCache<String> stringCache = new ValueCache<>();

    /**
     * MainScope, so work launched on it runs on the main dispatcher, and one failing child does
     * not cancel its siblings.
     */
    @NotNull
    public static final CoroutineScope scope = CoroutineScopeKt.MainScope();

    /**
     * Runs pingLastSync in a child scope and completes only after all of its child coroutines
     * finish.
     */
    public static final Object fetchAndCache(NetworkRequests networkRequests, boolean z, String str, String str2, Continuation continuation) {
        Object c = CoroutineScopeKt.coroutineScope((scope, cont) -> PingLastSyncKt.pingLastSync(str2, z, str, cont), continuation);
        // Any value coroutineScope returns other than the suspension marker is dropped and
        // replaced with Unit.
        return c == CoroutineSingletons.COROUTINE_SUSPENDED ? c : Unit.INSTANCE;
    }

    public static final Object requestForUrl(NetworkRequests networkRequests, String str, Continuation continuation) {
        // Same pattern as fetchAndCache, running pingWalkSequence for a single URL.
        Object c = CoroutineScopeKt.coroutineScope((scope, cont) -> PingWalkSequenceKt.pingWalkSequence(str, cont), continuation);
        return c == CoroutineSingletons.COROUTINE_SUSPENDED ? c : Unit.INSTANCE;
    }
}
