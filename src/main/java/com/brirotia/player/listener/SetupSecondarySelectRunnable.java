/*
 * Runnable that, when it runs, selects a fixed position in the setup view's sourceGrid; the
 * position is captured at construction.
 */
package com.brirotia.player.listener;

import com.c.player.component.XuTvVodSetupView;

import kotlin.jvm.internal.Intrinsics;

public final class SetupSecondarySelectRunnable implements Runnable {
    public final XuTvVodSetupView setupView;
    public final int position;

    @Override
    public final void run() {
        XuTvVodSetupView setupView = this.setupView;
        int position = this.position;
        int defaultValue = XuTvVodSetupView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(setupView, "this$0");
        // The position is passed on as given, with no range check here.
        setupView.sourceGrid.setSelectedPosition(position);
    }

    public SetupSecondarySelectRunnable(XuTvVodSetupView setupView, int position) {
        this.setupView = setupView;
        this.position = position;
    }
}
