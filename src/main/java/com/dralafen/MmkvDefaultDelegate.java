/*
 * A property delegate that reads and writes one MMKV entry, keyed by the property name, through
 * getter and setter functions passed in. A read calls the getter with a null default and
 * substitutes the stored default when the getter gives null, so a default applies even when the
 * underlying MMKV call has none of its own. The target MMKV is chosen on every call by
 * MmkvDelegates.resolveMmkv.
 */
package com.dralafen;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

/**
 * `MMKV` 值的委托属性，根据提供的getter返回值，如果返回null则使用默认值
 */
public final class MmkvDefaultDelegate<T> implements ReadWriteProperty<Object, T> {
    public MmkvDefaultDelegate(@NotNull Function3<? super MMKV, ? super String, ? super T, ? extends T> get, @NotNull Function3<? super MMKV, ? super String, ? super T, Boolean> set, T defaultValue) {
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
        MMKV decodeMmkv = MmkvDelegates.resolveMmkv(thisRef);
        // The local holds the decoded value despite its name. For example, stringDelegate("abc")
        // on an absent key gets null from decodeString and returns "abc".
        T defaultValue = getter.invoke(decodeMmkv, property.getName(), null);
        return defaultValue == null ? this.defaultValue : defaultValue;
    }

    @Override
    public void setValue(@NotNull Object thisRef, @NotNull KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        MMKV encodeMmkv = MmkvDelegates.resolveMmkv(thisRef);
        // Writes go to the same property-name key that getValue reads, in whichever store
        // resolveMmkv picks for this owner.
        setter.invoke(encodeMmkv, property.getName(), value);
    }

    @NotNull
    public final Function3<MMKV, String, T, T> getter;
    @NotNull
    public final Function3<MMKV, String, T, Boolean> setter;
    public final T defaultValue;
}
