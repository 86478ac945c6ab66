package com.Q2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.b;

/**
 * Calls a on the reveal when the animation starts and b when it ends, also after a cancel.
 */
public class CircularRevealListener extends AnimatorListenerAdapter {

    public final b reveal;

    public CircularRevealListener(b reveal) {
        this.reveal = reveal;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        reveal.a();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        reveal.b();
    }
}
