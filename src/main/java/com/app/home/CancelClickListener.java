/*
 * Click handler that makes a TvConnectActivity retry its connection: it shows the loading state,
 * calls startConnect, then cancels and clears any pending tipJob.
 */
package com.app.home;

import android.view.View;

import kotlinx.coroutines.Job;
import com.belviren.tv.video.TvConnectActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements View.OnClickListener {
    public final TvConnectActivity activity;

    @Override
    public final void onClick(View view) {
        TvConnectActivity tvConnectActivity = activity;
        Intrinsics.checkNotNullParameter(tvConnectActivity, "this$0");
        tvConnectActivity.getStateConfig().showLoading();
        tvConnectActivity.startConnect();
        // The job from before the retry is cancelled and dropped; a null field means none is
        // pending.
        Job job = tvConnectActivity.tipJob;
        if (job != null) {
            job.cancel(null);
        }
        tvConnectActivity.tipJob = null;
    }

    public CancelClickListener(TvConnectActivity tvConnectActivity) {
        this.activity = tvConnectActivity;
    }
}
