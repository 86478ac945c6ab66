/*
 * Contract for a bitmap memory store like BitmapCache but with no priority on put; defaultValue is
 * set once through initDefaultValue, which returns 0.
 */
package com.lantemex.core;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MemoryCacheStore {
    int defaultValue = initDefaultValue();

    static int initDefaultValue() {
        return 0;
    }

    void trimMemory(int level);

    @Nullable
    CacheValues.MemoryCacheValue get(@NotNull MemoryCache.Key key);

    void put(@NotNull MemoryCache.Key key, @NotNull Bitmap bitmap, boolean i);

}
