package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Stand-in for the AndroidAutoSize library (not served by any registry): scales the density of the
 * given resources so that the screen is DESIGN_WIDTH_DP wide, whatever its pixel width, keeping the
 * user's font scale.
 */
public final class AutoSizeCompat {

    /** Width, in dp, the layouts are drawn for (a 1920 px wide TV at 2x). */
    public static final float DESIGN_WIDTH_DP = 960f;

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int width = metrics.widthPixels;
        if (width <= 0 || metrics.density <= 0) {
            return;
        }
        float fontScale = metrics.scaledDensity / metrics.density;
        float density = width / DESIGN_WIDTH_DP;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }
}
