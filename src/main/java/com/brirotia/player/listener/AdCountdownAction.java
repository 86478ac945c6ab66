/*
 * Per-tick countdown callback: takes the remaining seconds as any Number, truncates it with
 * longValue, and writes it, followed by a unit character, into the ad view's adTime label.
 */
package com.brirotia.player.listener;

import com.c.player.component.XuTvAdStartView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdCountdownAction extends Lambda implements Function1 {
    public final XuTvAdStartView view;

    @Override
    public Object invoke(Object o1) {
        long seconds = ((Number) o1).longValue();
        view.adTime.setText(seconds + "秒");
        return Unit.INSTANCE;
    }

    public AdCountdownAction(XuTvAdStartView view) {
        super(1);
        this.view = view;
    }
}
