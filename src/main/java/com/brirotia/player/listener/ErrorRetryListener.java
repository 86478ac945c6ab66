/*
 * Retry click handler on the error view: it sets the view to GONE, then calls replay(false) on its
 * control wrapper if one is attached.
 */
package com.brirotia.player.listener;

import android.view.View;

import com.c.player.component.XuTvVodErrorView;

import kotlin.jvm.internal.Intrinsics;

import xyz.doikki.videoplayer.controller.ControlWrapper;

public final class ErrorRetryListener implements View.OnClickListener {
    public final XuTvVodErrorView errorView;

    @Override
    public final void onClick(View view) {
        XuTvVodErrorView errorView = this.errorView;
        int defaultValue = XuTvVodErrorView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(errorView, "this$0");
        // The view is hidden unconditionally, so with a null wrapper the click only removes the
        // error view without restarting playback.
        errorView.setVisibility(8);
        ControlWrapper controlWrapper = errorView.controlWrapper;
        if (controlWrapper != null) {
            controlWrapper.replay(false);
        }
    }

    public ErrorRetryListener(XuTvVodErrorView errorView) {
        this.errorView = errorView;
    }
}
