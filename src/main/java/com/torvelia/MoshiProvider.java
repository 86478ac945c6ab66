/*
 * Builds the Moshi instance from four pieces: an enum adapter with a fallback for Gender, a
 * boolean adapter, Kotlin reflection adapters and the polymorphic item factory from
 * AppInitializer.
 */
package com.torvelia;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.EnumJsonAdapter;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.c.data.Gender;
import com.c.http.BooleanAdapter;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Factory for the Moshi instance that AppInitializer.init registers under Moshi's class name.
 */
public final class MoshiProvider extends Lambda<Moshi> implements kotlin.jvm.functions.Function0<Moshi> {
    public static final MoshiProvider INSTANCE = new MoshiProvider();

    public MoshiProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final Moshi invoke() {
        Moshi.Builder builder = new Moshi.Builder();
        EnumJsonAdapter.create(Gender.class);
        Class rawCls = Gender.class;
        Class<Gender> cls = Gender.class;
        Gender gender = Gender.Unknown;
        // Unknown gender values fall back to Gender.Unknown
        builder.add(cls, EnumJsonAdapter.create(rawCls).withUnknownFallback(gender));
        // Registered for primitive boolean, so BooleanAdapter is used for boolean fields before
        // Moshi's built-in adapter.
        builder.add(Boolean.TYPE, new BooleanAdapter());
        builder.add(new KotlinJsonAdapterFactory());
        // Reading vodItemFactory runs AppInitializer's static initializer if it has not run yet,
        // so the subtype table always exists before this line uses it.
        builder.add(AppInitializer.vodItemFactory);
        return builder.build();
    }
}
