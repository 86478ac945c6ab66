/*
 * Runnable that, when run, sets the selected position of the setup view's episodeGrid to the int
 * given at construction.
 */
package com.brirotia.player.listener;

import com.c.player.component.XuTvVodSetupView;

import kotlin.jvm.internal.Intrinsics;

public final class SetupSelectRunnable implements Runnable {
    public final XuTvVodSetupView setupView;
    public final int position;

    @Override
    public final void run() {
        XuTvVodSetupView setupView = this.setupView;
        int position = this.position;
        int defaultValue = XuTvVodSetupView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(setupView, "this$0");
        // Unlike the IntRef-based runnables, the position here is copied as a plain int, so later
        // changes by the creator have no effect.
        setupView.episodeGrid.setSelectedPosition(position);
    }

    public SetupSelectRunnable(XuTvVodSetupView setupView, int position) {
        this.setupView = setupView;
        this.position = position;
    }
}
