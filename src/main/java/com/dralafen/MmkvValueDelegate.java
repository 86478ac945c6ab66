package com.dralafen;

import com.g4.q;
import com.h4.m;
import com.property.delegate.b;
import com.o4.k;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

/**
 * 用于`MMKV`的值的委托属性，提供属性的默认值
 */
public final class MmkvValueDelegate<T> implements b<Object, T> {
    public MmkvValueDelegate(@NotNull q<? super MMKV, ? super String, ? super T, ? extends T> get, @NotNull q<? super MMKV, ? super String, ? super T, Boolean> set, T defaultValue) {
        m.f(get, "get");
        m.f(set, "set");
        this.getter = (q<MMKV, String, T, T>) get;
        this.setter = (q<MMKV, String, T, Boolean>) set;
        this.defaultValue = defaultValue;
    }

    @Override
    public T a(@NotNull Object thisRef, @NotNull k<?> property) {
        m.f(property, "property");
        MMKV mmkv = MmkvDelegates.resolveMmkv(thisRef);
        // Unlike MmkvDefaultDelegate, the default goes to the getter itself, so what an absent key
        // yields depends on that getter, and a null result is returned unchanged.
        return this.getter.invoke(mmkv, property.getName(), this.defaultValue);
    }

    @Override
    public void b(@NotNull Object thisRef, @NotNull k<?> property, T value) {
        m.f(property, "property");
        MMKV encodeMmkv = MmkvDelegates.resolveMmkv(thisRef);
        // The setter's Boolean result is discarded, so a failed write is not reported to the
        // caller.
        this.setter.invoke(encodeMmkv, property.getName(), value);
    }

    @NotNull
    public final q<MMKV, String, T, T> getter;
    @NotNull
    public final q<MMKV, String, T, Boolean> setter;
    public final T defaultValue;
}
