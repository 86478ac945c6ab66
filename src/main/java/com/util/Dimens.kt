package com.util

import android.content.res.Resources
import com.dimension.DimensionUtils

/** dp to whole pixels, with these resources' display metrics. */
fun Resources.dimen(dp: Int): Int = DimensionUtils.dpToPx(this, dp)
