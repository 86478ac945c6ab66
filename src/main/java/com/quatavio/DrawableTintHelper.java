/*
 * Builds a PorterDuff color filter that tints a drawable with the tint list's color for the
 * drawable's current state.
 */
package com.quatavio;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DrawableTintHelper {

    @Nullable
    public static PorterDuffColorFilter createTintFilter(@NonNull Drawable drawable, @Nullable ColorStateList tint, @Nullable PorterDuff.Mode tintMode) {
        // Without both a tint list and a mode there is no tint, so the caller gets null.
        if (tint == null || tintMode == null) {
            return null;
        }
        // If the drawable's state is not in the list, the color falls back to transparent, which
        // gives an invisible tint.
        final int color = tint.getColorForState(drawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }

}
