package com.api;

import com.T3.k;
import com.T3.l;
import com.g4.a;
import com.h4.m;
import com.h6.u;
import com.h6.y;
import com.h6.z;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ApiCache {
    public static a<z> defaultRetrofitFactory;
    @NotNull
    public static final ApiCache instance = null;
    @NotNull
    public static final k defaultRetrofit = l.b(DefaultRetrofitProvider.INSTANCE);
    @NotNull
    public static Map<Class<?>, Object> services = new LinkedHashMap();

    @NotNull
    public static final Object create(@NotNull Class clazz) {
        Map map = services;
        Object value = map.get(clazz);
        if (value == null) {
            z retrofit = (z) defaultRetrofit.getValue();
            if (!clazz.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // The service interface and all interfaces it extends must not declare type parameters.
            ArrayDeque<Class> queue = new ArrayDeque<>(1);
            queue.add(clazz);
            while (!queue.isEmpty()) {
                // Breadth-first walk over the interface and every interface it extends.
                Class candidate = queue.removeFirst();
                if (candidate.getTypeParameters().length != 0) {
                    StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                    message.append(candidate.getName());
                    // When the offender is a supertype, also name the requested interface.
                    if (candidate != clazz) {
                        message.append(" which is an interface of ");
                        message.append(clazz.getName());
                    }
                    throw new IllegalArgumentException(message.toString());
                }
                Collections.addAll(queue, candidate.getInterfaces());
            }
            // When retrofit.f is set, each declared method goes to retrofit.b up front. Static
            // methods are skipped, and so are default methods where platform.a holds.
            if (retrofit.f) {
                u platform = u.c;
                for (Method method : clazz.getDeclaredMethods()) {
                    boolean isDefault = platform.a && method.isDefault();
                    if (!isDefault && !Modifier.isStatic(method.getModifiers())) {
                        retrofit.b(method);
                    }
                }
            }
            // The proxy implements only clazz, and every call on it goes to y.
            value = Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, new y(retrofit, clazz));
            m.e(value, "defaultRetrofit.create(clazz)");
            // Only non-null proxies are stored, so a later lookup never misses on a cached entry.
            map.put(clazz, value);
        }
        return value;
    }
}
