/*
 * Keeps Resources.getValueForDensity inside an API 15 guarded class, called through a DoNotInline
 * wrapper.
 */
package com.cynoza;

import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Utilities for [android.content.res].
 */
@RequiresApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public class ResourcesApi15 {

    @DoNotInline
    public static void getValueForDensity(@NonNull Resources resources,
            int id, int density, @NonNull TypedValue outValue, boolean resolveRefs) {
        // Fills outValue in place instead of returning it; resolveRefs decides whether references
        // are followed.
        resources.getValueForDensity(id, density, outValue, resolveRefs);
    }
}
