/*
 * Handles retry and back clicks by kind. Kind 0 reloads the mine page. Kind 1 shows the topic
 * list's loading state and rebuilds its layout. Any other kind gives a player error view its back
 * behaviour. The stored target must be of the type its kind expects, since each case casts it
 * unchecked.
 */
package com.belviren.tv.pay;

import android.app.Activity;
import android.view.View;

import com.belviren.tv.video.VodTopicListActivity;
import com.c.player.component.XuTvVodErrorView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.util.PlayerUtils;

public final class ErrorRetryClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public ErrorRetryClickRouter(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public final void onClick(View view) {
        // kind selects which captured target handles the click
        switch (kind) {
            // Retry on the mine page. It shows the loading state, then calls loadData(true) to
            // reload.
            case 0: {
            MineFragment mineFragment = (MineFragment) this.target;
            Intrinsics.checkNotNullParameter(mineFragment, "this$0");
            mineFragment.getStateLayout().showLoading();
            mineFragment.loadData(true);
            return; }
            case 1: {
            VodTopicListActivity vodTopicListActivity = (VodTopicListActivity) this.target;
            Intrinsics.checkNotNullParameter(vodTopicListActivity, "this$0");
            vodTopicListActivity.getStateController().showLoading();
            // initLayout(true) follows showLoading, so the loading view covers the rebuild.
            vodTopicListActivity.initLayout(true);
            return; }
            default: {
            XuTvVodErrorView xuTvVodErrorView = (XuTvVodErrorView) this.target;
            int i2 = XuTvVodErrorView.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(xuTvVodErrorView, "this$0");
            Activity scanForActivity = PlayerUtils.scanForActivity(xuTvVodErrorView.getContext());
            // When the view's context does not lead to an Activity, the click does nothing.
            if (scanForActivity != null) {
                ControlWrapper controlWrapper = xuTvVodErrorView.controlWrapper;
                boolean z = true;
                // A missing wrapper counts as not fullscreen. In fullscreen the click only leaves
                // fullscreen; otherwise it finishes the host activity. Each press of the same
                // button therefore backs out one level.
                if (!(controlWrapper != null ? controlWrapper.isFullScreen() : false)) {
                    z = false;
                }
                if (z) {
                    ControlWrapper controlWrapper2 = xuTvVodErrorView.controlWrapper;
                    if (controlWrapper2 != null) {
                        controlWrapper2.stopFullScreen();
                    }
                } else {
                    scanForActivity.finish();
                }
            }
            return; }
        }
    }
}
