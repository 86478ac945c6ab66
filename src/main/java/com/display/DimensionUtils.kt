/*
 * A second DimensionUtils and dp2px, both forwarding to com.dimension.DimensionUtils.dpToPx, so
 * they round exactly as it does.
 */
package com.display

import android.content.res.Resources

object DimensionUtils {
    fun toPx(resources: Resources, dp: Int): Int = com.dimension.DimensionUtils.dpToPx(resources, dp)

    fun dpToPx(resources: Resources, dp: Int): Int = com.dimension.DimensionUtils.dpToPx(resources, dp)
}

fun dp2px(resources: Resources, dp: Int): Int = com.dimension.DimensionUtils.dpToPx(resources, dp)
