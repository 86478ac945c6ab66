/*
 * Click handler that reloads a VodChannelActivity: it switches the state holder to loading and
 * then calls initLayout(true), so the loading state is already showing while initLayout runs.
 */
package com.app.home;

import android.view.View;

import com.belviren.tv.video.VodChannelActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ChannelClickListener implements View.OnClickListener {
    public final VodChannelActivity activity;

    @Override
    public final void onClick(View view) {
        VodChannelActivity vodChannelActivity = activity;
        Intrinsics.checkNotNullParameter(vodChannelActivity, "this$0");
        vodChannelActivity.getStateHolder().showLoading();
        vodChannelActivity.initLayout(true);
    }

    public ChannelClickListener(VodChannelActivity vodChannelActivity) {
        this.activity = vodChannelActivity;
    }
}
