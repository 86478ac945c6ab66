package com.belviren.tv.callbacks

import com.belviren.tv.main.SplashVideoActivity
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * Moves on from the video splash to the main screen once the ad video has played to its end, or
 * failed to play.
 */
internal class PlayStateListener(private val activity: SplashVideoActivity) : BaseVideoView.OnStateChangeListener {

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun onPlayStateChanged(playState: Int) {
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED || playState == VideoView.STATE_ERROR) {
            activity.navigateMain()
        }
    }
}
