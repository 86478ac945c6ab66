/*
 * Contract for a suspending bitmap transform that is given Coil's BitmapPool and the target Size.
 * cacheKey returns a string that names the transform.
 */
package com.image;

import android.graphics.Bitmap;

import coil.size.Size;

import coil.bitmap.BitmapPool;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageTransformation {

    @Nullable
    Object transform(@NotNull BitmapPool provider, @NotNull Bitmap bitmap, @NotNull Size size, @NotNull Continuation<? super Bitmap> continuation);

    @NotNull
    String cacheKey();
}
