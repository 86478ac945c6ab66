package com.dralafen;

import android.os.Parcelable;

import com.h4.m;
import com.property.delegate.b;
import com.o4.k;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

/**
 * Stores one Parcelable under the property name as the key; reads return defaultValue when nothing
 * decodes for that key.
 */
public final class ParcelableDelegate<T extends Parcelable> implements b<Object, T> {
    public ParcelableDelegate(@NotNull Class<T> parcelableClass, @NotNull T defaultValue) {
        this.parcelableClass = parcelableClass;
        this.defaultValue = defaultValue;
    }

    @Override
    @NotNull
    public T a(@NotNull Object thisRef, @NotNull k<?> property) {
        m.f(thisRef, "thisRef");
        m.f(property, "property");
        MMKV mmkv = MmkvDelegates.resolveMmkv(thisRef);
        // The Class object is passed because T is erased at runtime and cannot tell MMKV what to
        // rebuild.
        T decodeParcelable = mmkv.decodeParcelable(property.getName(), this.parcelableClass);
        return decodeParcelable == null ? this.defaultValue : decodeParcelable;
    }

    @Override
    public void b(@NotNull Object thisRef, @NotNull k<?> property, @NotNull T value) {
        m.f(thisRef, "thisRef");
        m.f(property, "property");
        m.f(value, "value");
        MMKV encodeMmkv = MmkvDelegates.resolveMmkv(thisRef);
        encodeMmkv.encode(property.getName(), value);
    }

    @NotNull
    public final Class<T> parcelableClass;
    @NotNull
    public final T defaultValue;
}
