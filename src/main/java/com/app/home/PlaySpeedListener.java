/*
 * Observer that applies each posted Float speed to the fragment's videoView. A change that arrives
 * while videoView is null is dropped, because this observer does not keep it.
 */
package com.app.home;

import xyz.doikki.videoplayer.player.BaseVideoView;

import androidx.lifecycle.Observer;

public final class PlaySpeedListener implements Observer {
    public final VodPlayFragment fragment;

    public PlaySpeedListener(VodPlayFragment vodPlayFragment) {
        this.fragment = vodPlayFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        VodPlayFragment vodPlayFragment = this.fragment;
        Float speed = (Float) obj;
        BaseVideoView videoView = vodPlayFragment.videoView;
        if (videoView != null) {
            videoView.setSpeed(speed);
        }
    }
}
