/*
 * Bridges the countdown callbacks of XuTvAdStartView to VodPlayFragment: start only logs, while
 * cancel and finish both log and then call restorePlaybackAndStart on the held fragment.
 */
package com.app.home;

import com.c.player.component.XuTvAdStartView;
import com.dralafen.LogUtil;

public final class AdStateListener implements XuTvAdStartView.CountDownListener {
    public final VodPlayFragment player;

    @Override
    public void onCancel() {
        // A cancelled ad takes the same path as a finished one, so a failed ad still resumes
        // playback.
        LogUtil.logError("ad fail", null, null, 6);
        VodPlayFragment vodPlayFragment = this.player;
        vodPlayFragment.restorePlaybackAndStart();
    }

    @Override
    public void onFinish() {
        LogUtil.logError("ad end", null, null, 6);
        VodPlayFragment vodPlayFragment = this.player;
        vodPlayFragment.restorePlaybackAndStart();
    }

    @Override
    public void onStart() {
        LogUtil.logError("ad start", null, null, 6);
    }

    public AdStateListener(VodPlayFragment vodPlayFragment) {
        this.player = vodPlayFragment;
    }
}
