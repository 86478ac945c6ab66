package com.brirotia.player.listener;

import com.c.player.component.XuTvAdStartView;
import com.dralafen.LogUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Countdown end handler. It reports onFinish to the listener, if any, then hides the ad view and
 * calls cancelJob.
 */
public final class AdFinishAction extends Lambda implements Function0 {
    public final XuTvAdStartView view;

    @Override
    public Object invoke() {
        LogUtil.logError("ad onFinish", null, null, 6);
        XuTvAdStartView.CountDownListener listener = view.countDownListener;
        if (listener != null) {
            listener.onFinish();
        }
        XuTvAdStartView startView = view;
        startView.getClass();
        LogUtil.logError("ad hide", null, null, 6);
        startView.setVisibility(8);
        startView.cancelJob();
        return Unit.INSTANCE;
    }

    public AdFinishAction(XuTvAdStartView view) {
        super(0);
        this.view = view;
    }
}
