/*
 * Image-load listener for the start ad that decides whether the ad stays on screen. A failed load
 * hides the view, reporting onCancel only if the view was still visible. A successful load of a
 * fixed-duration ad shows the time label and launches a countdown coroutine, with
 * AdCountdownAction as its tick callback and AdFinishAction as its finish callback. onStart only
 * checks its argument and onCancel does nothing.
 */
package com.brirotia.player.listener;

import android.widget.TextView;

import com.c.data.VodAd;
import com.c.player.component.XuTvAdStartView;
import com.dralafen.LogUtil;
import com.countdown.CountdownCoroutine;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AdStartPlaybackListener implements coil.request.ImageRequest.Listener {
    public final XuTvAdStartView view;
    public final VodAd ad;

    public AdStartPlaybackListener(XuTvAdStartView view, VodAd ad) {
        this.view = view;
        this.ad = ad;
    }

    @Override
    public void onError(@NotNull coil.request.ImageRequest imageRequest, @NotNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Only a visible view reports onCancel, so a failure on a view that is already hidden is
        // not reported to the listener.
        if ((view.getVisibility() == 0 ? 1 : 0) != 0) {
            XuTvAdStartView.CountDownListener listener = view.countDownListener;
            if (listener != null) {
                listener.onCancel();
            }
        }
        view.setVisibility(8);
    }

    @Override
    public void onSuccess(@NotNull coil.request.ImageRequest imageRequest, @NotNull coil.request.ImageResult.Metadata metadata) {
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        // Ads with a fixed duration show a countdown once the image is loaded
        if (ad.durationType()) {
            XuTvAdStartView startView = view;
            // Example: a duration of 5 gives 5000 ms here and 5 seconds below, so the label starts
            // at 5 followed by the unit character.
            long durationMs = ad.getDuration() * 1000L;
            int initialCount = XuTvAdStartView.INITIAL_COUNT;
            startView.getClass();
            LogUtil.logError(new StringBuilder().append("ad cd | ").append(startView.getVisibility() == 0).toString(), null, null, 6);
            // cancelJob runs before the visibility check, so it is called even when the view is
            // hidden and no new job is launched.
            startView.cancelJob();
            if ((startView.getVisibility() != 0 ? 0 : 1) != 0) {
                startView.adTime.setVisibility(0);
                TextView timeView = startView.adTime;
                long seconds = durationMs / 1000;
                timeView.setText((int) seconds + "秒");
                kotlinx.coroutines.CoroutineScope scope = startView.scope;
                AdCountdownAction onTick = new AdCountdownAction(startView);
                AdFinishAction onFinish = new AdFinishAction(startView);
                Intrinsics.checkNotNullParameter(scope, "<this>");
                // The new job replaces the reference held in startView.job. It runs on
                // Dispatchers.Default, and CoroutineStart.DEFAULT schedules it at once.
                startView.job = kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CountdownCoroutine(seconds, onTick, onFinish));
            }
        }
    }

    @Override
    public void onStart(@NotNull coil.request.ImageRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
    }

    @Override
    public void onCancel(@NotNull coil.request.ImageRequest imageRequest) {}
}
