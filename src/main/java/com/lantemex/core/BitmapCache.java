/*
 * Contract for a bitmap memory cache keyed by Coil's MemoryCache.Key, storing bitmaps with a flag
 * and priority and trimming by memory level.
 */
package com.lantemex.core;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BitmapCache {
    void trimMemory(int level);

    @Nullable
    CacheValues.MemoryCacheValue get(@NotNull MemoryCache.Key key);


    void put(@NotNull MemoryCache.Key key, @NotNull Bitmap bitmap, boolean i, int priority);


    boolean canReuse(@NotNull Bitmap bitmap);
}
