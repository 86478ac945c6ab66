/*
 * Click handler on the error view that hides the view (GONE) and then asks the control wrapper to
 * replay, passing false as its argument.
 */
package com.brirotia.player.listener;

import android.view.View;

import com.c.player.component.XuTvVodErrorView;

import kotlin.jvm.internal.Intrinsics;

import xyz.doikki.videoplayer.controller.ControlWrapper;

public final class ErrorReplayListener implements View.OnClickListener {
    public final XuTvVodErrorView errorView;

    @Override
    public final void onClick(View view) {
        XuTvVodErrorView errorView = this.errorView;
        int defaultValue = XuTvVodErrorView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(errorView, "this$0");
        // Hiding happens before the null check, so the error view disappears even when no wrapper
        // is attached and nothing replays.
        errorView.setVisibility(8);
        ControlWrapper controlWrapper = errorView.controlWrapper;
        if (controlWrapper != null) {
            controlWrapper.replay(false);
        }
    }

    public ErrorReplayListener(XuTvVodErrorView errorView) {
        this.errorView = errorView;
    }
}
