/*
 * Click handler that closes the start ad: it hides the ad view (GONE) and then reports onFinish to
 * the view's countdown listener when one is set.
 */
package com.brirotia.player.listener;

import android.view.View;

import com.c.player.component.XuTvAdStartView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdStartCloseAction extends Lambda implements Function1 {
    public final XuTvAdStartView view;

    @Override
    public Object invoke(Object o1) {
        View it = (View) o1;
        // A null View throws NullPointerException here, before the ad is hidden or the listener is
        // told.
        Intrinsics.checkNotNullParameter(it, "it");
        view.setVisibility(8);
        XuTvAdStartView.CountDownListener countDownListener = view.countDownListener;
        if (countDownListener != null) {
            countDownListener.onFinish();
        }
        return Unit.INSTANCE;
    }

    public AdStartCloseAction(XuTvAdStartView view) {
        super(1);
        this.view = view;
    }
}
