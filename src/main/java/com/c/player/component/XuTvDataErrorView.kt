/*
 * A player control layer for data errors, offering retry and exit actions. It inflates its layout
 * hidden and wires the exit button to finish the hosting activity; click handling for retry is
 * left to whoever holds retryLayout. The player hands over its ControlWrapper through attach.
 * Every play-state change hides the layer, and nothing here makes it visible again. While the
 * layer is shown, player-state changes decide whether the action buttons appear. Touch dispatch
 * stops the parent from intercepting taps until the finger moves past the touch slop.
 */
package com.c.player.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

import com.c.leanback.ui.ScaleConstraintLayout
import com.tormedex.tvd1.R

import kotlin.math.abs

import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * Description: Data error view
 */
open class XuTvDataErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent {
    @JvmField
    var controlWrapper: ControlWrapper? = null
    val errorNote: TextView
    val errorTip: AppCompatTextView

    /** The note that tells of a line under maintenance. */
    val maintainTip: TextView get() = errorNote

    private val actionLayout: LinearLayout
    @JvmField
    val retryLayout: ScaleConstraintLayout

    init {
        // Starts hidden. onPlayerStateChanged only lays out the actions while the view is shown,
        // so the view must be made visible first.
        isVisible = false
        LayoutInflater.from(context).inflate(R.layout.layout_video_dk_tv_data_error, this, true)
        errorNote = findViewById(R.id.error_data_note)
        errorTip = findViewById(R.id.error_data_tip)
        actionLayout = findViewById(R.id.error_data_action)
        retryLayout = findViewById(R.id.error_data_retry)
        // Exit finishes the Activity found by scanning the context. If none is found, the safe
        // call makes the click do nothing.
        val exitLayout: ScaleConstraintLayout = findViewById(R.id.error_data_exit)
        exitLayout.setOnClickListener {
            PlayerUtils.scanForActivity(context)?.finish()
        }
        // Being clickable lets this layer consume touches, so they do not reach the video views
        // beneath it.
        setClickable(true)
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View? {
        return this
    }

    /**
     * The ACTION_DOWN position, kept so that later moves can be measured against it.
     */
    private var downX = 0f
    private var downY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when(ev.action){
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // Claims the gesture at once, so the parent does not take a tap aimed at retry or
                // exit.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = abs(ev.x - downX)
                val deltaY = abs(ev.y - downY)
                val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                // Example: with a slop of 8 px, a 10 px horizontal drag exceeds it, so the parent
                // may intercept again and scroll or swipe as usual.
                if (deltaX > touchSlop || deltaY > touchSlop) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onVisibilityChanged(visible: Boolean, anim: Animation?) {

    }

    override fun onPlayStateChanged(playState: Int) {
        // Any play state, including the new one that follows a retry, hides the error.
        isVisible = false
    }

    @SuppressLint("SwitchIntDef")
    override fun onPlayerStateChanged(playerState: Int) {
        // Only acts while shown. In fullscreen the actions appear and retry takes focus for remote
        // navigation; in any other mode they are hidden.
        if (isVisible) {
            when (playerState) {
                VideoView.PLAYER_FULL_SCREEN -> {
                    actionLayout.isVisible = true
                    if (isVisible) {
                        retryLayout.requestFocus()
                    }
                }
                else -> {
                    actionLayout.isVisible = false
                }
            }
        }
    }

    override fun setProgress(duration: Int, position: Int) {

    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
