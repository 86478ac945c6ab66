package com.belviren.tv.callbacks

import android.view.View
import android.widget.TextView
import com.tormedex.tvd1.R
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/** Shows the home video's tip when playback fails, and hides it once the video plays. */
class VideoStateListener(private val fragment: VideoPlayerFragment) : BaseVideoView.SimpleOnStateChangeListener() {
    override fun onPlayStateChanged(playState: Int) {
        val tipView = fragment.view?.findViewById<TextView>(R.id.txt_tip) ?: return
        when (playState) {
            VideoView.STATE_ERROR -> {
                tipView.text = "播放失败"
                tipView.visibility = View.VISIBLE
            }
            VideoView.STATE_PLAYING -> tipView.visibility = View.GONE
        }
    }
}
