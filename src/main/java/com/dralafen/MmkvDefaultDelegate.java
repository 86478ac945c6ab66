package com.dralafen;

import com.g4.q;
import com.h4.m;
import com.property.delegate.b;
import com.o4.k;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

/**
 * `MMKV` 值的委托属性，根据提供的getter返回值，如果返回null则使用默认值
 */
public final class MmkvDefaultDelegate<T> implements b<Object, T> {
    /**
     * Both functions must be non-null; defaultValue may be null, in which case reading a key with
     * nothing stored yields null.
     */
    public MmkvDefaultDelegate(@NotNull q<? super MMKV, ? super String, ? super T, ? extends T> get, @NotNull q<? super MMKV, ? super String, ? super T, Boolean> set, T defaultValue) {
        m.f(get, "get");
        m.f(set, "set");
        this.getter = (q<MMKV, String, T, T>) get;
        this.setter = (q<MMKV, String, T, Boolean>) set;
        this.defaultValue = defaultValue;
    }

    @Override
    public T a(@NotNull Object thisRef, @NotNull k<?> property) {
        m.f(property, "property");
        MMKV decodeMmkv = MmkvDelegates.resolveMmkv(thisRef);
        // The getter always gets a null default, so a missing key decodes to null and is replaced
        // by the field defaultValue on the next line.
        T defaultValue = getter.invoke(decodeMmkv, property.getName(), null);
        return defaultValue == null ? this.defaultValue : defaultValue;
    }

    @Override
    public void b(@NotNull Object thisRef, @NotNull k<?> property, T value) {
        m.f(property, "property");
        MMKV encodeMmkv = MmkvDelegates.resolveMmkv(thisRef);
        setter.invoke(encodeMmkv, property.getName(), value);
    }

    @NotNull
    public final q<MMKV, String, T, T> getter;
    @NotNull
    public final q<MMKV, String, T, Boolean> setter;
    public final T defaultValue;
}
