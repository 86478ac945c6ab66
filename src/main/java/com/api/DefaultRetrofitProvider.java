package com.api;

import com.g4.a;
import com.h4.m;
import com.h4.o;
import com.h6.z;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies ApiCache.defaultRetrofit from ApiCache.defaultRetrofitFactory, which must be assigned
 * before first use.
 */
public final class DefaultRetrofitProvider extends o<z> implements a<z> {
    public static final DefaultRetrofitProvider INSTANCE;

    @Override
    @NotNull
    public final z invoke() {
        a<z> factory = ApiCache.defaultRetrofitFactory;
        if (factory != null) {
            return factory.invoke();
        }
        m.m("defaultRetrofitFactory");
        // Even if m.m returns, this still throws a NullPointerException.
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
