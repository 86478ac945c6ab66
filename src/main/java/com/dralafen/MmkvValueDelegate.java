/*
 * A property delegate whose getter receives the default value directly, so the underlying MMKV
 * call returns that default for an absent key. Both read and write key the entry by the property
 * name and look up the store on each call through MmkvDelegates.resolveMmkv, so one delegate can
 * serve the stores of different owners.
 */
package com.dralafen;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

/**
 * 用于`MMKV`的值的委托属性，提供属性的默认值
 */
public final class MmkvValueDelegate<T> implements ReadWriteProperty<Object, T> {
    public MmkvValueDelegate(@NotNull Function3<? super MMKV, ? super String, ? super T, ? extends T> get, @NotNull Function3<? super MMKV, ? super String, ? super T, Boolean> set, T defaultValue) {
        Intrinsics.checkNotNullParameter(get, "get");
        Intrinsics.checkNotNullParameter(set, "set");
        // These unchecked casts narrow the wildcard types, so callers must pass functions whose
        // value type matches T.
        this.getter = (Function3<MMKV, String, T, T>) get;
        this.setter = (Function3<MMKV, String, T, Boolean>) set;
        this.defaultValue = defaultValue;
    }

    @Override
    public T getValue(@NotNull Object thisRef, @NotNull KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        MMKV mmkv = MmkvDelegates.resolveMmkv(thisRef);
        // For example, intDelegate(5) on an absent key calls decodeInt(key, 5) and yields 5.
        return this.getter.invoke(mmkv, property.getName(), this.defaultValue);
    }

    @Override
    public void setValue(@NotNull Object thisRef, @NotNull KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        MMKV encodeMmkv = MmkvDelegates.resolveMmkv(thisRef);
        this.setter.invoke(encodeMmkv, property.getName(), value);
    }

    @NotNull
    public final Function3<MMKV, String, T, T> getter;
    @NotNull
    public final Function3<MMKV, String, T, Boolean> setter;
    public final T defaultValue;
}
