package com.widget

import android.animation.Animator
import android.view.View

/**
 * Shows the light view while its sweep runs and hides it again, back at rest, when the sweep ends
 * or is cancelled.
 */
class LightSweepAnimatorListener(val view: View) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.INVISIBLE
        view.translationX = 0f
    }

    override fun onAnimationCancel(animation: Animator) {
        onAnimationEnd(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
