/*
 * A live-TV controller built on StandardVideoController. It forwards control visibility changes to
 * an optional listener. When inductionWidth is on, it pads the top by the cutout height in full
 * screen for non-landscape video. Orientation is learned only when playback reaches STATE_PLAYING,
 * so until then the padding check uses the default landscape = true.
 */
package com.c.player.controller

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation

import androidx.annotation.AttrRes
import androidx.annotation.NonNull
import androidx.annotation.Nullable

import com.tormedex.tvd1.R

import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videoplayer.player.VideoView

class XuTvLiveStandardController @JvmOverloads constructor(
    @NonNull context: Context, @Nullable attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : StandardVideoController(context, attrs, defStyleAttr) {

    interface OnControlVisibilityListener {
        fun onControlVisibilityChange(visible: Boolean, animation: Animation?)
    }

    var visibilityListener: OnControlVisibilityListener? = null
    /**
     * While false, both state callbacks return right after calling super.
     */
    var inductionWidth = false
    var landscape = true

    override fun getLayoutId() = R.layout.layout_video_dk_tv_live_standard


    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        super.onVisibilityChanged(isVisible, anim)
        visibilityListener?.onControlVisibilityChange(isVisible, anim)
    }

    override fun onPlayerStateChanged(playerState: Int) {
        super.onPlayerStateChanged(playerState)
        if (!inductionWidth) return
        // For portrait video, full screen adds top padding equal to cutoutHeight, and any other
        // player state clears it.
        if (!landscape && mActivity != null && hasCutout()) {
            if (playerState == VideoView.PLAYER_FULL_SCREEN) {
                val padding = cutoutHeight
                setPadding(0, padding, 0, 0)
            } else {
                setPadding(0, 0, 0, 0)
            }
        }
    }

    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        if (!inductionWidth) return
        if (playState == VideoView.STATE_PLAYING) {
            val controlWrapper = mControlWrapper
            if (controlWrapper != null) {
                val videoSize = controlWrapper.videoSize
                // Compares width with height: 1920×1080 gives true, while 1080×1920 or a square
                // video gives false.
                landscape = videoSize[0] > videoSize[1]
            }
        }
    }


}
