/*
 * Supplies the value of ApiCache.defaultRetrofit: the single INSTANCE, made in the static
 * initializer, is the lazy initializer, and each invoke delegates to whatever
 * ApiCache.defaultRetrofitFactory holds at that moment.
 */
package com.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Retrofit;

import org.jetbrains.annotations.NotNull;

public final class DefaultRetrofitProvider extends Lambda<Retrofit> implements Function0<Retrofit> {
    public static final DefaultRetrofitProvider INSTANCE;

    @Override
    @NotNull
    public final Retrofit invoke() {
        Function0<Retrofit> factory = ApiCache.defaultRetrofitFactory;
        if (factory != null) {
            return factory.invoke();
        }
        // An unset factory throws UninitializedPropertyAccessException here, so the throw null
        // after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("defaultRetrofitFactory");
        throw null;
    }

    public DefaultRetrofitProvider() {
        super(0);
    }

    static {
        DefaultRetrofitProvider defaultRetrofitProvider = new DefaultRetrofitProvider();
        INSTANCE = defaultRetrofitProvider;
    }
}
