/*
 * Back-button handler on the loading view. If the view sits in an activity, it either leaves full
 * screen or finishes that activity.
 */
package com.brirotia.player.listener;

import android.app.Activity;
import android.view.View;

import com.c.player.component.XuTvVodLoadingView;

import kotlin.jvm.internal.Intrinsics;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.util.PlayerUtils;

public final class LoadingBackListener implements View.OnClickListener {
    public final XuTvVodLoadingView loadingView;

    @Override
    public final void onClick(View view) {
        XuTvVodLoadingView loadingView = this.loadingView;
        int defaultValue = XuTvVodLoadingView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(loadingView, "this$0");
        // When scanForActivity returns null, the click does nothing, not even leaving full screen.
        Activity activity = PlayerUtils.scanForActivity(loadingView.getContext());
        if (activity != null) {
            // Leave full screen first; otherwise close the activity
            ControlWrapper controlWrapper = loadingView.controlWrapper;
            // This is true only with a non-null wrapper that is in full screen; a missing wrapper
            // falls to the else branch and finishes the activity.
            if ((controlWrapper == null || !controlWrapper.isFullScreen() ? 0 : 1) != 0) {
                ControlWrapper fullScreenWrapper = loadingView.controlWrapper;
                if (fullScreenWrapper != null) {
                    fullScreenWrapper.stopFullScreen();
                }
            } else {
                activity.finish();
            }
        }
    }

    public LoadingBackListener(XuTvVodLoadingView loadingView) {
        this.loadingView = loadingView;
    }
}
