/*
 * Turns smooth animation progress into a staircase; LoadingDialog uses it so its spinner jumps
 * between fixed angles instead of turning continuously.
 */
package com.dialog;

import android.view.animation.Interpolator;

// Quantizes the progress into 12 discrete steps.
public final class StepInterpolator implements Interpolator {
    public static final StepInterpolator INSTANCE = new StepInterpolator();

    @Override
    public final float getInterpolation(float input) {
        int flags = LoadingDialog.DEFAULT_FLAGS;
        // Example: 0.5 gives 6/12 = 0.5 and 0.99 gives 11/12 ≈ 0.917; only an input of 1.0 reaches
        // 1.0.
        return ((int) (input * 12)) / 12.0f;
    }
}
