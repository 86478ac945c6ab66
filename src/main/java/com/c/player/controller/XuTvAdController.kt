/*
 * Video controller for ad playback, built from the ad layout, with a loading spinner and a centre
 * play button. Play-state changes drive both. The spinner shows while preparing or buffering, and
 * the buffering flag keeps it up through states that arrive mid-buffer until STATE_BUFFERED clears
 * it. The centre button is hidden on every play state except paused, and its selected state
 * follows whether playback is running.
 */
package com.c.player.controller

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.AttrRes
import com.app.home.TogglePlayClickListener
import com.tormedex.tvd1.R
import xyz.doikki.videoplayer.controller.BaseVideoController
import xyz.doikki.videoplayer.player.VideoView

class XuTvAdController @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = DEFAULT_FLAG) : BaseVideoController(context, attrs, defStyleAttr) {

    private lateinit var mLoadingProgress: ProgressBar
    private lateinit var mBtnCenterPlay: ImageView
    /**
     * STATE_BUFFERING sets this flag and only STATE_BUFFERED clears it.
     */
    private var buffering = false

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_video_dk_tv_ad
    }

    override fun initView() {
        super.initView()
        mLoadingProgress = findViewById(R.id.loading)
        mBtnCenterPlay = findViewById(R.id.iv_play_center)
        mBtnCenterPlay.setOnClickListener(TogglePlayClickListener(this, 1))

    }

    /**
     * This is public, so it can be called from outside the controller, and adds nothing to the
     * base call.
     */
    public override fun togglePlay() = super.togglePlay()

    override fun onBackPressed(): Boolean {
        // In full screen, Back leaves full screen and returns stopFullScreen's result instead of
        // the base handling.
        return if (mControlWrapper.isFullScreen) {
            stopFullScreen()
        } else super.onBackPressed()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    override fun onPlayerStateChanged(playerState: Int) {
        super.onPlayerStateChanged(playerState)
    }

    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        when (playState) {
            VideoView.STATE_IDLE -> {
                mLoadingProgress.visibility = View.GONE
            }
            VideoView.STATE_ERROR, VideoView.STATE_PREPARED, VideoView.STATE_PLAYING,
            VideoView.STATE_PAUSED, VideoView.STATE_BUFFERED -> {
                // For example, BUFFERING sets the flag and shows the spinner. A PAUSED or ERROR
                // that arrives next leaves the spinner showing, and only BUFFERED clears the flag
                // and hides it.
                if (playState == VideoView.STATE_BUFFERED) {
                    buffering = false
                }
                if (!buffering) {
                    mLoadingProgress.visibility = View.GONE
                }
            }
            VideoView.STATE_PLAYBACK_COMPLETED -> {
                mLoadingProgress.visibility = View.GONE
            }
            VideoView.STATE_BUFFERING, VideoView.STATE_PREPARING -> {
                mLoadingProgress.visibility = View.VISIBLE
                if (playState == VideoView.STATE_BUFFERING) {
                    buffering = true
                }
            }
            else -> {
            }
        }
        // PLAYING always hides the spinner, even while the buffering flag is still set.
        if (playState == VideoView.STATE_PLAYING) {
            if (mLoadingProgress.visibility == View.VISIBLE) {
                mLoadingProgress.visibility = View.GONE
            }
        }

        // The button is hidden first, so only the PAUSED branch below makes it visible. PLAYING
        // marks it selected, and the two buffer states copy isPlaying.
        mBtnCenterPlay.visibility = View.GONE
        when (playState) {

            VideoView.STATE_PLAYING -> mBtnCenterPlay.isSelected = true

            VideoView.STATE_PAUSED -> {
                mBtnCenterPlay.isSelected = false
                mBtnCenterPlay.visibility = View.VISIBLE
            }
            VideoView.STATE_BUFFERED -> mBtnCenterPlay.isSelected = mControlWrapper.isPlaying
            VideoView.STATE_BUFFERING -> mBtnCenterPlay.isSelected = mControlWrapper.isPlaying

        }


    }

    override fun onLockStateChanged(isLocked: Boolean) {
        super.onLockStateChanged(isLocked)

    }
}
