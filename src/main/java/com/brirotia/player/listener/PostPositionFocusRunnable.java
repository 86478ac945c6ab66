/*
 * Runnable that sets the selected position of the setup view's groupGrid from an IntRef. The
 * IntRef either comes from the caller or is created by the int constructor.
 */
package com.brirotia.player.listener;

import com.c.player.component.XuTvVodSetupView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PostPositionFocusRunnable implements Runnable {
    public final XuTvVodSetupView setupView;
    public final Ref.IntRef postPosition;

    @Override
    public final void run() {
        XuTvVodSetupView setupView = this.setupView;
        Ref.IntRef postPosition = this.postPosition;
        int defaultValue = XuTvVodSetupView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(setupView, "this$0");
        Intrinsics.checkNotNullParameter(postPosition, "$postPosition");
        setupView.groupGrid.setSelectedPosition(postPosition.element);
    }

    public PostPositionFocusRunnable(XuTvVodSetupView setupView, Ref.IntRef postPosition) {
        this.setupView = setupView;
        this.postPosition = postPosition;
    }

    public PostPositionFocusRunnable(XuTvVodSetupView setupView, int postPosition) {
        // Creates a fresh IntRef and fills it with the given value, so the position stays fixed
        // from construction unless something writes to the public postPosition field.
        this(setupView, new Ref.IntRef());
        this.postPosition.element = postPosition;
    }
}
