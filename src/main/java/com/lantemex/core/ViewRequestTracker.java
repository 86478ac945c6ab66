/*
 * Attach-state listener that holds a view's current request delegate, id and job plus a per-view
 * bitmap map. Reattaching the view calls back into the delegate to run its request again, and
 * detaching calls the delegate's d().
 */
package com.lantemex.core;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.MainThread;

import coil.memory.ViewTargetRequestDelegate;

import kotlinx.coroutines.Job;
import androidx.collection.SimpleArrayMap;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewRequestTracker implements View.OnAttachStateChangeListener {
    @Nullable
    public ViewTargetRequestDelegate delegate;
    @Nullable
    public volatile UUID requestId;
    @Nullable
    public volatile Job job;
    public boolean restarted;
    public boolean attachPending;

    @NotNull
    public final SimpleArrayMap<Object, Bitmap> bitmapCache;

    @Override
    @MainThread
    public void onViewAttachedToWindow(@NotNull View v) {
        // attachPending starts true, so the first attach after construction only clears it.
        // Detaching also clears it, so every attach after a detach takes the restart path when a
        // delegate is set.
        if (this.attachPending) {
            this.attachPending = false;
        } else {
            ViewTargetRequestDelegate delegate = this.delegate;
            if (delegate != null) {
                this.restarted = true;
                delegate.a_4.a(delegate.b);
            }
        }

    }

    @Override
    @MainThread
    public void onViewDetachedFromWindow(@NotNull View v) {
        this.attachPending = false;
        ViewTargetRequestDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.d();
        }

    }

    public ViewRequestTracker() {
        this.attachPending = true;
        this.bitmapCache = new SimpleArrayMap<>();
    }

}
