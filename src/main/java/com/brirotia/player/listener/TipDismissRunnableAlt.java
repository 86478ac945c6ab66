/*
 * Runnable that holds one tip view and hides it on every run; the view is set once and never
 * replaced.
 */
package com.brirotia.player.listener;

import com.c.player.component.XuTvVodTipView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 隐藏提示视图
 */
public final class TipDismissRunnableAlt implements Runnable {
    public final XuTvVodTipView tipView;

    public TipDismissRunnableAlt(XuTvVodTipView tipView) {
        this.tipView = tipView;
    }

    @Override
    public final void run() {
        XuTvVodTipView view = tipView;
        int flags = XuTvVodTipView.DEFAULT_FLAG;
        // Fails fast with an exception if the stored view is null.
        Intrinsics.checkNotNullParameter(view, "this$0");
        view.hide();
    }
}
