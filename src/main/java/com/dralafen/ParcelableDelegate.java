/*
 * A property delegate that stores a Parcelable under the property's name in the owner's MMKV and
 * falls back to a fixed default when nothing is decoded. Unlike the other delegates, it calls MMKV
 * directly rather than through function objects. It keeps the concrete class because
 * decodeParcelable needs that class to rebuild the instance.
 */
package com.dralafen;

import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

public final class ParcelableDelegate<T extends Parcelable> implements ReadWriteProperty<Object, T> {
    public ParcelableDelegate(@NotNull Class<T> parcelableClass, @NotNull T defaultValue) {
        this.parcelableClass = parcelableClass;
        this.defaultValue = defaultValue;
    }

    @Override
    @NotNull
    public T getValue(@NotNull Object thisRef, @NotNull KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        MMKV mmkv = MmkvDelegates.resolveMmkv(thisRef);
        T decodeParcelable = mmkv.decodeParcelable(property.getName(), this.parcelableClass);
        // A null result, such as for an absent key, yields defaultValue instead, which keeps the
        // @NotNull return.
        return decodeParcelable == null ? this.defaultValue : decodeParcelable;
    }

    @Override
    public void setValue(@NotNull Object thisRef, @NotNull KProperty<?> property, @NotNull T value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        MMKV encodeMmkv = MmkvDelegates.resolveMmkv(thisRef);
        encodeMmkv.encode(property.getName(), value);
    }

    @NotNull
    public final Class<T> parcelableClass;
    @NotNull
    public final T defaultValue;
}
