/*
 * Plays the home video from the activity-scoped TgViewModel in a looping VideoView driven by an ad
 * controller. initView configures the player before loadData sets the URL and starts it. The pause
 * and resume callbacks share the releasedWhilePreparing flag.
 */
package com.belviren.tv.callbacks

import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.tg.TgViewModel
import com.base.BaseFragment
import com.jalnenor.bindView
import com.c.player.controller.XuTvAdController
import com.tormedex.tvd1.R
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoView

class VideoPlayerFragment : BaseFragment(R.layout.fragment_tg_video) {

    private val viewModel: TgViewModel by activityViewModels()
    private val playerView: VideoView by bindView(R.id.player)
    private val tipView: TextView by bindView(R.id.txt_tip)
    private lateinit var adController: XuTvAdController
    /**
     * Set when onPause had to release a player that was still preparing; onResume reads it and
     * clears it.
     */
    private var releasedWhilePreparing = false
    private val videoView: VideoView
        get() = playerView

    override fun onPause() {
        super.onPause()
        videoView.pause()
        // A player still preparing is released rather than left half-prepared, and the flag makes
        // onResume start it again from the URL.
        if (videoView.currentPlayState == VideoView.STATE_PREPARING) {
            videoView.release()
            releasedWhilePreparing = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView.release()
    }

    override fun onResume() {
        super.onResume()
        // A released player has nothing to resume, so it is started afresh; otherwise a paused
        // player resumes where it stopped.
        if (releasedWhilePreparing) {
            releasedWhilePreparing = false
            videoView.start()
        } else {
            videoView.resume()
        }
    }

    override fun initView() {
        adController = XuTvAdController(requireActivity())
        videoView.setVideoController(adController)
        videoView.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
        videoView.addOnStateChangeListener(VideoStateListener(this))
        // Sets the player factory before loadData calls start.
        videoView.setPlayerFactory(AndroidMediaPlayerFactory.create())
        videoView.setLooping(true)
    }

    override fun loadData(refresh: Boolean) {
        // A missing home object or an empty URL both lead to the tip text instead of playback.
        val videoUrl = viewModel.home?.videoUrl ?: ""
        if (videoUrl.isNotEmpty()) {
            videoView.setUrl(videoUrl)
            videoView.start()
        } else {
            tipView.visibility = View.VISIBLE
            tipView.text = "播放地址异常"
        }
    }
}
