package com.lantemex.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.MainThread;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import coil.request.ErrorResult;
import coil.request.SuccessResult;
import coil.target.Target;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A class for receiving image request callbacks.
 */
public abstract class BaseTarget {

    /**
     * Start hook. Does nothing by default.
     */
    @MainThread
    public void onStart() {}

    /**
     * Handles a successful result. Does nothing by default.
     *
     * @param result The [SuccessResult] of the request.
     */
    @MainThread
    @Nullable
    public Object onSuccess(@NotNull SuccessResult result, @NotNull Continuation<? super Unit> callback) {
        // Completes at once with VoidResult.INSTANCE and never calls the callback. Overrides that
        // finish later must call it themselves.
        return Unit.INSTANCE;
    }

    /**
     * Handles an error result. Does nothing by default.
     *
     * @param result The [ErrorResult] of the request.
     */
    @MainThread
    @Nullable
    public Object onError(@NotNull ErrorResult result, @NotNull Continuation<? super Unit> callback) {
        // Same contract as onSuccess: returns at once and leaves the callback uncalled.
        return Unit.INSTANCE;
    }

    /**
     * Returns the target. By default this returns null.
     */
    @Nullable
    public Target getTarget() {
        // Null means this target wraps no Target. Subclasses return one to expose it.
        return null;
    }

    /**
     * Receives a drawable and bitmap. Does nothing by default.
     */
    @MainThread
    public void onDrawn(@Nullable Drawable placeholder, @Nullable Bitmap bitmap) {}

}
