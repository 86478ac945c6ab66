/*
 * Moves a view sideways by each animated value and fades it the farther it sits from offset 0.
 */
package com.widget

import android.animation.ValueAnimator
import android.view.View

class ScaleFadeUpdateListener(
    val view: View,
    val width: Int
) : ValueAnimator.AnimatorUpdateListener{

    companion object {
        private const val warp = 0.3 //warp边界
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        view.translationX = animatedValue
        val transparent = animatedValue / width // 移动比例
        // The animator must yield Float values, or the cast above throws; for width 100, offset
        // ±50 gives alpha 0.3 + 0.5/2 = 0.55, and offset 0 gives 0.8.
        val value = if (transparent > 0) 1 - transparent else 1 + transparent
        view.alpha = (warp + value / 2).toFloat()
    }
}
