/*
 * Click handler on the control bar that toggles between playing and paused. It uses the wrapper
 * returned by the view's getControlWrapper accessor and does nothing when that returns null.
 */
package com.brirotia.player.listener;

import android.view.View;

import com.c.player.component.XuTvVodControlView;

import kotlin.jvm.internal.Intrinsics;

import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.controller.ControlWrapper;

public final class ControlPlayToggleListener implements View.OnClickListener {
    public final XuTvVodControlView controlView;

    @Override
    public final void onClick(View view) {
        VodControlView vodControlView = this.controlView;
        int defaultValue = XuTvVodControlView.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(vodControlView, "this$0");
        // The wrapper is fetched on each click rather than cached, so a wrapper attached after
        // this listener was created is still used.
        ControlWrapper controlWrapper = this.controlView.getControlWrapper();
        if (controlWrapper != null) {
            controlWrapper.togglePlay();
        }
    }

    public ControlPlayToggleListener(XuTvVodControlView controlView) {
        this.controlView = controlView;
    }
}
