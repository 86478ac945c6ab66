/*
 * Creates Retrofit service proxies on demand and keeps one per interface class in services, so
 * repeat requests for a class return the same object. The Retrofit comes from defaultRetrofit, a
 * lazy value whose provider calls defaultRetrofitFactory, so that factory must be assigned before
 * the first request that misses the cache. Before a proxy is made, the class must be an interface,
 * and neither it nor any interface it extends may declare type parameters.
 */
package com.api;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ApiCache {
    /**
     * Read by DefaultRetrofitProvider, which throws while this is still unset.
     */
    public static Function0<Retrofit> defaultRetrofitFactory;
    @NotNull
    public static final ApiCache instance = null;
    @NotNull
    public static final Lazy defaultRetrofit = LazyKt.lazy(DefaultRetrofitProvider.INSTANCE);
    @NotNull
    public static Map<Class<?>, Object> services = new LinkedHashMap();

    @NotNull
    public static final <T> T get(@NotNull Class<T> clazz) {
        return create(clazz);
    }

    public static final <T> T create(@NotNull Class<T> clazz) {
        Map map = services;
        Object value = map.get(clazz);
        // A cached proxy is returned at once, skipping every check below.
        if (value == null) {
            // Fetched before the checks, so an unset factory fails first even for a class that is
            // not an interface.
            Retrofit retrofit = (Retrofit) defaultRetrofit.getValue();
            if (!clazz.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // The service interface and all interfaces it extends must not declare type parameters.
            ArrayDeque<Class> queue = new ArrayDeque<>(1);
            queue.add(clazz);
            while (!queue.isEmpty()) {
                Class candidate = queue.removeFirst();
                if (candidate.getTypeParameters().length != 0) {
                    StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                    message.append(candidate.getName());
                    if (candidate != clazz) {
                        message.append(" which is an interface of ");
                        message.append(clazz.getName());
                    }
                    throw new IllegalArgumentException(message.toString());
                }
                // Queues the direct superinterfaces, so every ancestor interface is checked in
                // turn.
                Collections.addAll(queue, candidate.getInterfaces());
            }
            // When the Retrofit validates eagerly, each declared method is loaded up front. The
            // proxy implements only clazz, and every call on it goes to Retrofit's handler.
            value = retrofit.create(clazz);
            Intrinsics.checkNotNullExpressionValue(value, "defaultRetrofit.create(clazz)");
            map.put(clazz, value);
        }
        return (T) value;
    }
}
