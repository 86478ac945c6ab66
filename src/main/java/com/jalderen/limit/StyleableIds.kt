package com.jalderen.limit

import com.tormedex.tvd1.R

/**
 * The attribute groups that custom views read by index.
 */
object StyleableIds {
    /** CamelTextView: left text, colour and size, then right text, colour and size. */
    val groupOneAttrIds: IntArray = R.styleable.CamelTextView

    /** IndicatorTextView: indicator colour, corner radius, height and bottom margin. */
    val groupThreeAttrIds: IntArray = R.styleable.IndicatorTextView

    /** ScaleConstraintLayout: scale level. */
    val groupFourAttrIds: IntArray = R.styleable.ScaleConstraintLayout

    /** ScaleImgConstraintLayout: light height, light top margin, scale level. */
    val groupFiveAttrIds: IntArray = R.styleable.ScaleImgConstraintLayout
}
