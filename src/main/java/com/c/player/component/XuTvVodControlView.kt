/*
 * Adapts the library's VodControlView for TV, with its own layout, a center play/pause icon and a
 * fullscreen button that can only leave fullscreen. Views are looked up with !! in init, so the
 * layout returned by getLayoutId must contain every id used there. Play-state changes drive the
 * center icon. Player-state changes switch between the fullscreen button and the thin bottom
 * progress bar. Progress updates and the end of a seek drag are forwarded to an optional
 * ControlListener set through setOnControlListener. The inherited mControlWrapper is exposed
 * read-only as controlWrapper.
 */
package com.c.player.component

import xyz.doikki.videoplayer.controller.ControlWrapper
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar

import androidx.annotation.AttrRes
import androidx.core.view.isVisible

import com.prinolix.player.VodControlListener
import com.tormedex.tvd1.R

import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.player.VideoView

open class XuTvVodControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : VodControlView(context, attrs, defStyleAttr), VodControlListener {

    protected val playCenterView: ImageView

    protected val bottomContainer: LinearLayout
    protected val seekBar: SeekBar
    protected val bottomProgress: ProgressBar
    protected val fullscreenView: ImageView
    /**
     * Null until setOnControlListener is called; every forward uses a safe call.
     */
    private var controlListener: ControlListener? = null
    override fun getLayoutId(): Int {
        return R.layout.layout_video_dk_tv_vod_control
    }

    /**
     * onProgressChanged mirrors each setProgress call. onSeekFinished reports whether a drag ended
     * ahead of the current position.
     */
    interface ControlListener {
        fun onProgressChanged(duration:Int,position:Int)
        fun onSeekFinished(forward:Boolean)
    }

    init {
        playCenterView = findViewById<ImageView>(R.id.iv_play_center)!!
        bottomContainer = findViewById<LinearLayout>(R.id.bottom_container)!!
        seekBar = findViewById<SeekBar>(R.id.seekBar)!!
        bottomProgress = findViewById<ProgressBar>(R.id.bottom_progress)!!
        fullscreenView = findViewById<ImageView>(R.id.fullscreen)!!
        playCenterView.setOnClickListener {
            mControlWrapper?.togglePlay()
        }
    }

    override fun onAttach() {
    }

    override fun onDetach() {
        // Detach and reset restore the bottom bar to fully opaque and visible, while show and
        // refresh hide it.
        bottomContainer.alpha = 1.0f
        bottomContainer.isVisible = true

    }

    override fun onHide() {

    }

    override fun onShow() {

        bottomContainer.isVisible = false
    }

    override fun onRefresh() {

        bottomContainer.isVisible = false

    }

    override fun onReset() {
        bottomContainer.alpha = 1.0f
        bottomContainer.isVisible = true
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.fullscreen) {
            // Only exits fullscreen; outside fullscreen the button does nothing.
            if (mControlWrapper != null && mControlWrapper!!.isFullScreen) {
                mControlWrapper?.stopFullScreen()
            }
        } else if (id == R.id.iv_play) {
            mControlWrapper?.togglePlay()
        }
    }

    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        // Hidden on every state and shown again only when paused. The selected state marks the
        // icon as playing.
        playCenterView.isVisible = false
        when (playState) {
            VideoView.STATE_PLAYING -> {
                playCenterView.isSelected = true
            }

            VideoView.STATE_BUFFERING -> {
                // While buffering, the icon follows whether the wrapper still reports playing; the
                // !! requires an attached wrapper.
                playCenterView.isSelected = mControlWrapper!!.isPlaying
            }

            VideoView.STATE_BUFFERED -> {
                playCenterView.isSelected = mControlWrapper!!.isPlaying
            }

            VideoView.STATE_PAUSED -> {
                playCenterView.isSelected = false
                playCenterView.isVisible = true
            }
        }
    }


    override fun onPlayerStateChanged(playerState: Int) {
        super.onPlayerStateChanged(playerState)
        when (playerState) {
            VideoView.PLAYER_FULL_SCREEN -> {
                fullscreenView.isVisible = true
            }

            else -> {
                fullscreenView.isVisible = false
            }
        }
        // The thin bottom progress bar appears only outside fullscreen.
        val showProgress = playerState != VideoView.PLAYER_FULL_SCREEN
        bottomProgress.isVisible = showProgress
        showBottomProgress(showProgress)
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        super.onVisibilityChanged(isVisible, anim)
    }


    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Example: duration 100000, progress 600 of max 1000 gives a target of 60000; against a
        // current position of 30000 the result is true. The comparison runs before super, so it
        // uses the position held before the superclass handles the release.
        val seek =  mControlWrapper.duration.times(seekBar.progress).div(this.seekBar.max) > mControlWrapper.currentPosition
        super.onStopTrackingTouch(seekBar)
        this.controlListener?.onSeekFinished(seek)
    }
    fun setOnControlListener(onControlListener: ControlListener){
        this.controlListener = onControlListener
    }
    /**
     * Modify the player progress
     * @param duration the total time
     * @param position the current progress
     */
    override fun setProgress(duration: Int, position: Int) {
        super.setProgress(duration, position)
        // Forwarded after the superclass has applied the same values.
        this.controlListener?.onProgressChanged(duration,position)
    }

    /** The player's control wrapper, once the controller has attached this view. */
    val controlWrapper: ControlWrapper? get() = mControlWrapper

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
