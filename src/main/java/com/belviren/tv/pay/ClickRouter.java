/*
 * Dispatches a click by kind to four handlers over a captured target. Kind 0 and 1 reload the
 * history or timeline screen after showing its loading state. Kind 2 opens the route stored in a
 * RightMenu item. Any other kind acts as a back action for a player data error view. The target's
 * runtime type must match the kind, or the cast throws ClassCastException at click time.
 */
package com.belviren.tv.pay;

import com.navigation.Navigator;
import com.navigation.NavigationCallback;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.belviren.tv.user.HistoryActivity;
import com.belviren.tv.video.VodTimelineActivity;
import com.c.data.RightMenu;
import com.c.player.component.XuTvDataErrorView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.util.PlayerUtils;

public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public ClickRouter(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public final void onClick(View view) {
        // kind selects which captured target handles the click
        switch (kind) {
            case 0: {
            HistoryActivity historyActivity = (HistoryActivity) this.target;
            Intrinsics.checkNotNullParameter(historyActivity, "this$0");
            historyActivity.getStateSwitcher().showLoading();
            historyActivity.initLayout(true);
            return; }
            case 1: {
            VodTimelineActivity vodTimelineActivity = (VodTimelineActivity) this.target;
            Intrinsics.checkNotNullParameter(vodTimelineActivity, "this$0");
            vodTimelineActivity.getStateView().showLoading();
            vodTimelineActivity.initLayout(true);
            return; }
            case 2: {
            RightMenu rightMenu = (RightMenu) this.target;
            Intrinsics.checkNotNullParameter(rightMenu, "$itemData");
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            // The item's URL is parsed into a Uri and opened through Navigator with an empty
            // Bundle and a new NavigationCallback. The clicked view's context is used, not an
            // activity reference.
            String url = rightMenu.getUrl();
            Bundle bundle = new Bundle();
            Uri parse = Uri.parse(url);
            Intrinsics.checkNotNullExpressionValue(parse, "parse(uri)");
            Navigator.openRoute(context, parse, bundle, null, new NavigationCallback());
            return; }
            default: {
            XuTvDataErrorView xuTvDataErrorView = (XuTvDataErrorView) this.target;
            Intrinsics.checkNotNullParameter(xuTvDataErrorView, "this$0");
            // When scanForActivity returns null for the view's context, the click is ignored
            // entirely.
            Activity scanForActivity = PlayerUtils.scanForActivity(xuTvDataErrorView.getContext());
            if (scanForActivity != null) {
                ControlWrapper controlWrapper = xuTvDataErrorView.controlWrapper;
                boolean z = true;
                // z is true only when a wrapper exists and reports fullscreen, and a null wrapper
                // counts as not fullscreen. A null wrapper gives z false and finish(). A wrapper
                // in fullscreen calls stopFullScreen() and the activity stays open.
                if (!(controlWrapper != null ? controlWrapper.isFullScreen() : false)) {
                    z = false;
                }
                if (z) {
                    ControlWrapper controlWrapper2 = xuTvDataErrorView.controlWrapper;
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
