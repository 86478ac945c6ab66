/*
 * Converts dp to pixels with TypedValue and the display metrics. Every other function here, the
 * Resources extensions included, goes through the two dpToPx overloads, so a change to rounding
 * there reaches all of them.
 */
package com.dimension

import android.content.res.Resources
import android.util.TypedValue

/** dp to pixels with the resources' display metrics. */
object DimensionUtils {
    @JvmStatic
    fun dpToPx(resources: Resources, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at density
     * 1.5 is 15.0, giving 15, and 3 dp at 1.33 is 3.99, giving 4.
     */
    @JvmStatic
    fun dpToPx(resources: Resources, dp: Int): Int = (dpToPx(resources, dp.toFloat()) + 0.5f).toInt()

    @JvmStatic
    fun toPx(resources: Resources, dp: Int): Int = dpToPx(resources, dp)

    @JvmStatic
    fun dipToPx(resources: Resources, dp: Float): Float = dpToPx(resources, dp)

    @JvmStatic
    fun toPixels(resources: Resources, dp: Int): Int = dpToPx(resources, dp)

    @JvmStatic
    fun toPixelSize(resources: Resources, dp: Int): Int = dpToPx(resources, dp)

    @JvmStatic
    fun dpToPxInt(resources: Resources, dp: Int): Int = dpToPx(resources, dp)
}

fun Resources.dpToPx(dp: Int): Int = DimensionUtils.dpToPx(this, dp)

fun Resources.convertDpToPixel(dp: Int): Int = DimensionUtils.dpToPx(this, dp)

fun Resources.px(dp: Int): Int = DimensionUtils.dpToPx(this, dp)

fun Resources.toPx(dp: Int): Int = DimensionUtils.dpToPx(this, dp)
