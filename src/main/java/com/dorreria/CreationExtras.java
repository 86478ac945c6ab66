/*
 * Abstract holder of extra values keyed by typed Key objects, stored in an insertion-ordered map
 * that subclasses fill. Reading is left to subclasses, and the shared Empty instance answers null
 * for every key without looking at its map.
 */
package com.dorreria;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class CreationExtras {
    @NotNull
    public final Map<Key<?>, Object> extras = new LinkedHashMap();

    public interface Key<T> {
    }

    public static final class Empty extends CreationExtras {
        @NotNull
        public static final Empty EMPTY = new Empty();

        @Override // com.dorreria.CreationExtras
        @Nullable
        public <T> T get(@NotNull Key<T> key) {
            return null;
        }
    }

    @Nullable
    public abstract <T> T get(@NotNull Key<T> key);
}
