/*
 * Watches playback progress from XuTvVodControlView for VodPlayFragment and drives auto-advance,
 * with times in milliseconds. In the last 180 seconds it asks the view model to play the next
 * episode. It does this either early, to skip an end section whose length playEnd2 gives in
 * seconds, or in the last 4 seconds, and it shows a tip when playNext accepts.
 */
package com.app.home;

import com.c.player.component.XuTvVodControlView;
import com.c.player.component.XuTvVodTipView;
import com.player.settings.PlayerSettings;

public final class ProgressTipListener implements XuTvVodControlView.ControlListener {
    public final VodPlayFragment player;

    @Override
    public void onProgressChanged(int duration, int position) {
        // Each progress report under 200 ms into a known duration increments retryCount.
        if (duration > 0 && position < 200) {
            VodPlayFragment vodPlayFragment = this.player;
            vodPlayFragment.getPlayViewModel().retryCount++;
        }
        int remaining = duration - position;
        if (duration > 0 && ((long) remaining) <= 180000) {
            PlayerSettings playerSettings = PlayerSettings.INSTANCE;
            long remainingLong = (long) remaining;
            // min is the remaining time divided by playback speed and capped at 3000; for example,
            // 2500 ms left at speed 2.0 gives 1250.
            long min = Math.min((long) (remaining / playerSettings.getSpeed()), 3000L);
            VodPlayFragment vodPlayFragment2 = this.player;
            // Example: with playEnd2 = 90 and min = 3000, this fires once 93000 ms or less remain.
            if (vodPlayFragment2.getPlayViewModel().isNotShortDrama() && playerSettings.getPlayEnd2() > 0 && remainingLong <= (((long) (playerSettings.getPlayEnd2() * 1000)) + min) && this.player.getPlayViewModel().hasNextEpisode()) {
                if (this.player.getPlayViewModel().playNext(min)) {
                    XuTvVodTipView.showBottomRight(this.player.getTipView(), "\u5373\u5c06\u8df3\u8fc7\u7247\u5c3e\u8fdb\u5165\u4e0b\u4e00\u96c6", 0L, 2);
                }
            } else if (remaining <= 4000 && this.player.getPlayViewModel().hasNextEpisode() && this.player.getPlayViewModel().playNext(min)) {
                XuTvVodTipView.showBottomRight(this.player.getTipView(), "\u5373\u5c06\u81ea\u52a8\u64ad\u653e\u4e0b\u4e00\u96c6", 0L, 2);
            }
        }
    }

    @Override
    public void onSeekFinished(boolean finished) {
        if (finished) {
            VodPlayFragment vodPlayFragment = this.player;
            vodPlayFragment.getPlayViewModel().loadingFlag++;
        }
    }

    public ProgressTipListener(VodPlayFragment vodPlayFragment) {
        this.player = vodPlayFragment;
    }
}
