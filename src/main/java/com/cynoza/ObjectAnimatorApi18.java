/*
 * Single DoNotInline wrapper for ObjectAnimator.setAutoCancel, which needs API 18; callers must
 * check the SDK level first.
 */
package com.cynoza;

import android.animation.ObjectAnimator;
import android.os.Build;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class ObjectAnimatorApi18 {

    @DoNotInline
    public static void setAutoCancel(@NonNull ObjectAnimator objectAnimator, boolean cancel) {
        objectAnimator.setAutoCancel(cancel);
    }
}
