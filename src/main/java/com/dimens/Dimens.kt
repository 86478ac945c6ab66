/*
 * A top-level shortcut to DimensionUtils.dpToPx, rounding to the nearest pixel.
 */
package com.dimens

import android.content.res.Resources
import com.dimension.DimensionUtils

fun dpToPx(resources: Resources, dp: Int): Int = DimensionUtils.dpToPx(resources, dp)
