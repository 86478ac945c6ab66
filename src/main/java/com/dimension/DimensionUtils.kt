package com.dimension

import android.content.res.Resources
import android.util.TypedValue

/** dp to pixels with the resources' display metrics. */
object DimensionUtils {
    @JvmStatic
    fun dpToPx(resources: Resources, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

    @JvmStatic
    fun dpToPx(resources: Resources, dp: Int): Int = (dpToPx(resources, dp.toFloat()) + 0.5f).toInt()
}

fun Resources.dpToPx(dp: Int): Int = DimensionUtils.dpToPx(this, dp)
