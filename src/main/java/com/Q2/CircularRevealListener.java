package com.Q2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * Builds the reveal's cache when the animation starts and destroys it when it ends, also after a
 * cancel.
 */
public class CircularRevealListener extends AnimatorListenerAdapter {

    public final CircularRevealWidget reveal;

    public CircularRevealListener(CircularRevealWidget reveal) {
        this.reveal = reveal;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        reveal.buildCircularRevealCache();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        reveal.destroyCircularRevealCache();
    }
}
