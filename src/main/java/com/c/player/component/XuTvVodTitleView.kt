/*
 * Top bar shown in the player's full-screen mode, holding the title, a pause tip, a settings icon,
 * a back button and a clock. The clock runs on timeUpdater through a main-thread Handler.
 * startTimer clears any pending post and posts it again, the runnable reposts itself every second,
 * and stopTimer removes it, so at most one update chain runs. Controller callbacks decide
 * visibility: full screen shows the bar only while the controls are showing and unlocked, and the
 * lock, the player-mode switch and several play states hide it.
 */
package com.c.player.component

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.home.SwitchClickListener
import com.tormedex.tvd1.R
import com.prinolix.player.VodControlListener
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.PlayerUtils

class XuTvVodTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), IControlComponent, VodControlListener {
    @JvmField
    var controlWrapper: ControlWrapper? = null
    private val pauseTipView: TextView
    private val titleView: TextView
    private val setupView: ImageView
    private val sysTimeView: TextView

    private val handler = Handler(Looper.getMainLooper())
    private val delayMillis = 1000L

    /**
     * The runnable sets the time first and then reposts itself, so the clock keeps ticking once a
     * second until stopTimer removes the pending post.
     */
    private val timeUpdater = object : Runnable {
        override fun run() {
            sysTimeView.text = PlayerUtils.getCurrentSystemTime()
            handler.postDelayed(this, delayMillis)
        }
    }

    init {
        visibility = View.GONE
        LayoutInflater.from(context).inflate(R.layout.layout_video_dk_tv_vod_title, this, true)
        val topContainer: LinearLayout = findViewById(R.id.top_title_container)

        pauseTipView = findViewById(R.id.txt_pause_tip)
        setupView = findViewById(R.id.iv_setup)
        findViewById<ImageView>(R.id.top_back)!!.setOnClickListener(SwitchClickListener(this, 1))

        titleView = findViewById(R.id.top_title)
        sysTimeView = findViewById(R.id.sys_time)
    }

    override fun setProgress(duration: Int, position: Int) {

    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View {
        return this
    }

    override fun onVisibilityChanged(isVisible: Boolean, animation: Animation?) {
        // A null controlWrapper counts as not full screen, so before attach this method changes
        // nothing.
        var outofLock: Boolean = controlWrapper?.isFullScreen() == true
        if(outofLock){
            if (isVisible) {
                // The GONE check stops a repeated show from restarting the animation or the timer.
                // The clock text is set before showing, so it is not blank for the first second.
                if (visibility == View.GONE) {
                    sysTimeView.text = PlayerUtils.getCurrentSystemTime()

                    visibility = View.VISIBLE
                    if (animation != null) {
                        startAnimation(animation)
                    }
                    startTimer()
                }
            } else {
                if (visibility == View.VISIBLE) {
                    visibility = View.GONE
                    if (animation != null) {
                        startAnimation(animation)
                    }
                    stopTimer()
                }
            }
        }
    }

    override fun onPlayStateChanged(playState: Int) {
        // The pause tip follows the play state by itself. The whole bar is also hidden for the
        // listed states, without stopping the timer; every other state leaves the bar's visibility
        // as it is.
        pauseTipView.visibility = if (playState == VideoView.STATE_PAUSED) {
            View.VISIBLE
        } else {
            View.GONE
        }
        when (playState) {
            VideoView.STATE_IDLE, VideoView.STATE_START_ABORT, VideoView.STATE_PREPARING,
            VideoView.STATE_PREPARED, VideoView.STATE_ERROR, VideoView.STATE_PLAYBACK_COMPLETED -> visibility = View.GONE
            else -> {}
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onPlayerStateChanged(playerState: Int) {
        when (playerState) {
            VideoView.PLAYER_FULL_SCREEN -> {
                // Entering full screen shows the bar only when the controls are showing and not
                // locked, and the title is marked selected either way. Any other player state
                // hides the bar, clears the selection and stops the clock.
                if (controlWrapper?.isShowing == true && controlWrapper?.isLocked == false) {
                    visibility = View.VISIBLE
                    sysTimeView.text = PlayerUtils.getCurrentSystemTime()
                    startTimer()
                }
                titleView.isSelected = true
            }

            else -> {
                visibility = View.GONE
                titleView.isSelected = false
                stopTimer()
            }
        }
    }

    override fun onLockStateChanged(isLocked: Boolean) {
        // Unlocking shows the bar whatever the screen mode, refreshing the clock text before
        // restarting the timer.
        if (isLocked) {
            visibility = View.GONE
            stopTimer()
        } else {
            visibility = View.VISIBLE
            sysTimeView.text = PlayerUtils.getCurrentSystemTime()
            startTimer()
        }
    }


    // 定义启动定时器的方法
    private fun startTimer() {
        // 先移除之前的定时器（如果有）
        handler.removeCallbacks(timeUpdater)
        // 重新启动定时器
        handler.postDelayed(timeUpdater, delayMillis)
    }

    // 定义停止定时器的方法
    private fun stopTimer() {
        handler.removeCallbacks(timeUpdater)
    }

    override fun onAttach() {

    }

    override fun onDetach() {
        // Restores full opacity, shows the bar and restarts the clock. onReset does the same,
        // while onShow and onRefresh hide the bar and stop the clock.
        visibility = View.VISIBLE
        alpha = 1f

        startTimer()
    }

    override fun onShow() {
        visibility = View.GONE
        stopTimer()
    }

    override fun onRefresh() {
        visibility = View.GONE
        stopTimer()
    }

    override fun onReset() {
        visibility = View.VISIBLE
        alpha = 1f

        startTimer()
    }

    override fun onHide() {

    }

    /**
     * Removing the posted runnable here stops the handler from updating a view that has left the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTimer()
    }

    fun setSetupOnClickListener(listener: View.OnClickListener) {
        setupView.setOnClickListener(listener)
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }
}
