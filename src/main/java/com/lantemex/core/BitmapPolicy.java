/*
 * Decides bitmap handling for Coil image requests. It picks a hardware-bitmap policy from the SDK
 * level at construction, builds error results, and checks whether a requested config and a
 * request's transformations are supported.
 */
package com.lantemex.core;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.collections.ArraysKt;
import coil.ImageLoader;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.NullRequestDataException;
import coil.target.Target;
import coil.target.ViewTarget;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BitmapPolicy {
    @Nullable
    public final ImageLoader imageLoader;
    @NotNull
    public final HardwarePolicy cachePolicy;

    public BitmapPolicy(@Nullable ImageLoader imageLoader) {
        HardwarePolicy policy;
        this.imageLoader = imageLoader;
        // API 26 and 27 get LimitedHardwarePolicy and 28 or later get FixedHardwarePolicy(true).
        // Anything below 26, or any level when HardwareFlags.disabled is set, gets
        // FixedHardwarePolicy(false).
        if (Build.VERSION.SDK_INT >= 26 && !HardwareFlags.disabled) {
            switch (Build.VERSION.SDK_INT) {
                case 26:
                case 27:
                    policy = LimitedHardwarePolicy.INSTANCE;
                    break;
                default:
                    policy = new FixedHardwarePolicy(true);
                    break;
            }
        } else {
            policy = new FixedHardwarePolicy(false);
        }

        this.cachePolicy = policy;
    }

    @NotNull
    public final ErrorResult errorResult(@NotNull ImageRequest request, @NotNull Throwable throwable) {
        // A NullRequestDataException shows the request's fallback drawable, and every other
        // throwable shows its error drawable.
        return new ErrorResult(throwable instanceof NullRequestDataException ? request.getFallback() : request.getError(), request, throwable);
    }

    public final boolean isConfigAllowed(@NotNull ImageRequest request, @NotNull Bitmap.Config requestedConfig) {
        // Only a HARDWARE config on API 26 or later needs further checks; any other config is
        // allowed.
        if (!(Build.VERSION.SDK_INT >= 26 && requestedConfig == Bitmap.Config.HARDWARE)) {
            return true;
        }
        if (!request.getAllowHardware()) {
            return false;
        }
        Target target = request.getTarget();
        // Non-view targets, and views not attached to a window, pass this check.
        if (target instanceof ViewTarget) {
            View view = ((ViewTarget) target).getView();
            // An attached view without hardware acceleration cannot draw hardware bitmaps
            if (ViewCompat.isAttachedToWindow(view) && !view.isHardwareAccelerated()) {
                return false;
            }
        }
        return true;
    }

    public final boolean supportsRequest(ImageRequest request) {
        // A request without transformations always passes. With transformations, its config must
        // be in supportedConfigs, so RGB_565 plus one transformation returns false.
        return request.getTransformations().isEmpty() || ArraysKt.contains(supportedConfigs, request.getBitmapConfig());
    }

    /**
     * API 26 and later also accept RGBA_F16.
     */
    @JvmField
    @NotNull
    public static final Bitmap.Config[] supportedConfigs = Build.VERSION.SDK_INT >= 26 ? new Bitmap.Config[]{Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16} : new Bitmap.Config[]{Bitmap.Config.ARGB_8888};
}
