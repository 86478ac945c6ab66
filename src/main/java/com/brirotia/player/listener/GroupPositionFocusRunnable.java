/*
 * Runnable that selects an item in the setup view's groupGrid, using the position held in a shared
 * Ref.IntRef.
 */
package com.brirotia.player.listener;

import com.c.player.component.XuTvVodSetupView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class GroupPositionFocusRunnable implements Runnable {
    public final XuTvVodSetupView setupView;
    /**
     * The element is read only when run executes, so any change the creator makes to it before
     * then decides the selected position.
     */
    public final Ref.IntRef groupPosition;

    @Override
    public final void run() {
        XuTvVodSetupView setupView = this.setupView;
        Ref.IntRef groupPosition = this.groupPosition;
        int defaultValue = XuTvVodSetupView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(setupView, "this$0");
        Intrinsics.checkNotNullParameter(groupPosition, "$groupPosition");
        setupView.groupGrid.setSelectedPosition(groupPosition.element);
    }

    public GroupPositionFocusRunnable(XuTvVodSetupView setupView, Ref.IntRef groupPosition) {
        this.setupView = setupView;
        this.groupPosition = groupPosition;
    }
}
