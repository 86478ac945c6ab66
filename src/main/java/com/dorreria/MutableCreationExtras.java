/*
 * CreationExtras whose entries can be written. It starts from a copy of another instance's map, or
 * of Empty.EMPTY's map, and then reads and writes that map directly.
 */
package com.dorreria;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras() {
        Empty empty = Empty.EMPTY;
        Intrinsics.checkNotNullParameter(empty, "initialExtras");
        this.extras.putAll(empty.extras);
    }

    @Override // com.dorreria.CreationExtras
    @Nullable
    public <T> T get(@NotNull Key<T> key) {
        // The cast is unchecked. A missing key and a key stored with a null value both give null.
        return (T) this.extras.get(key);
    }

    public final <T> void set(@NotNull Key<T> key, @Nullable T value) {
        this.extras.put(key, value);
    }

    public MutableCreationExtras(@NotNull CreationExtras initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        // Entries are copied once here, so later changes to initialExtras are not seen.
        this.extras.putAll(initialExtras.extras);
    }
}
