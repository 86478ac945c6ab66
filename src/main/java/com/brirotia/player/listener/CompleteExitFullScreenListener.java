/*
 * Click handler on the completion view that leaves full-screen mode. It acts only when the view
 * has a control wrapper and that wrapper reports full screen; otherwise the click does nothing.
 */
package com.brirotia.player.listener;

import android.view.View;

import com.c.player.component.XuTvVodCompleteView;

import kotlin.jvm.internal.Intrinsics;

import xyz.doikki.videoplayer.controller.ControlWrapper;

public final class CompleteExitFullScreenListener implements View.OnClickListener {
    public final XuTvVodCompleteView view;

    @Override
    public final void onClick(View view) {
        XuTvVodCompleteView completeView = this.view;
        int defaultValue = XuTvVodCompleteView.DEFAULT_VALUE;
        // Null check on the captured view; it throws before any player call is made.
        Intrinsics.checkNotNullParameter(completeView, "this$0");
        ControlWrapper controlWrapper = completeView.controlWrapper;
        if (controlWrapper != null && controlWrapper.isFullScreen()) {
            controlWrapper.stopFullScreen();
        }
    }

    public CompleteExitFullScreenListener(XuTvVodCompleteView view) {
        this.view = view;
    }
}
