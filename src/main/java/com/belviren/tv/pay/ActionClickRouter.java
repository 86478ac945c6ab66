/*
 * Routes a click to one of three handlers chosen by the int kind given at construction, casting
 * the stored target to the type that case expects. Kind 0 and 1 put the login or topic screen back
 * into its loading state and reload it. Any other value treats the target as a player completion
 * view. A kind that does not match the target's runtime type throws ClassCastException when the
 * view is clicked.
 */
package com.belviren.tv.pay;

import android.view.View;

import com.belviren.tv.user.LoginActivity;
import com.belviren.tv.video.VodTopicActivity;
import com.c.player.component.XuTvVodCompleteView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import xyz.doikki.videoplayer.controller.ControlWrapper;

public final class ActionClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public ActionClickRouter(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public final void onClick(View view) {
        // kind selects which captured target handles the click
        switch (kind) {
            // Retry on login. The loading state is shown before loadLoginCode() starts the reload.
            case 0: {
            LoginActivity loginActivity = (LoginActivity) this.target;
            int i = LoginActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(loginActivity, "this$0");
            loginActivity.getStateSwitcher().showLoading();
            loginActivity.loadLoginCode();
            return; }
            case 1: {
            VodTopicActivity vodTopicActivity = (VodTopicActivity) this.target;
            Intrinsics.checkNotNullParameter(vodTopicActivity, "this$0");
            vodTopicActivity.getPageController().showLoading();
            // initLayout(true) runs after showLoading, so the loading state is already visible
            // while the layout rebuilds.
            vodTopicActivity.initLayout(true);
            return; }
            default: {
            XuTvVodCompleteView xuTvVodCompleteView = (XuTvVodCompleteView) this.target;
            Intrinsics.checkNotNullParameter(xuTvVodCompleteView, "this$0");
            ControlWrapper controlWrapper = xuTvVodCompleteView.controlWrapper;
            // A null wrapper, or a player not in fullscreen, makes the click do nothing. Unlike
            // the error views handled in the other routers, this case never finishes the activity.
            if (controlWrapper != null && controlWrapper.isFullScreen()) {
                controlWrapper.stopFullScreen();
            }
            return; }
        }
    }
}
