/*
 * Click handler on the completion view that restarts playback by calling replay(true) on the
 * view's control wrapper; the click is ignored when no wrapper is attached.
 */
package com.brirotia.player.listener;

import android.view.View;

import com.c.player.component.XuTvVodCompleteView;

import kotlin.jvm.internal.Intrinsics;

import xyz.doikki.videoplayer.controller.ControlWrapper;

public final class CompleteReplayListener implements View.OnClickListener {
    public final XuTvVodCompleteView view;

    @Override
    public final void onClick(View view) {
        XuTvVodCompleteView completeView = this.view;
        int defaultValue = XuTvVodCompleteView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(completeView, "this$0");
        ControlWrapper controlWrapper = completeView.controlWrapper;
        if (controlWrapper != null) {
            // The completion view itself is left as it is here, while the error-view handlers hide
            // their view before replaying.
            controlWrapper.replay(true);
        }
    }

    public CompleteReplayListener(XuTvVodCompleteView view) {
        this.view = view;
    }
}
