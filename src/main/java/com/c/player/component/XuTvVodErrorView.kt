/*
 * Player-controller overlay that covers the video with a dim box holding a message and a retry
 * button. It starts hidden. On the error play state, onPlayStateChanged brings it to the front,
 * shows it and focuses the retry button; any other play state hides it. setupUi installs the retry
 * action, which hides the overlay before it runs.
 */
package com.c.player.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView

/**
 * Playback error overlay: shown when the player reports an error, hidden on any other state. The
 * retry button runs the action given to setupUi.
 */
class XuTvVodErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var controlWrapper: ControlWrapper? = null
    @JvmField
    val retryView: TextView

    init {
        setBackgroundColor(Color.parseColor("#CC000000"))
        visibility = View.GONE
        // A clickable view consumes the touches on its dim area, so they do not reach the views
        // below it.
        isClickable = true
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        // Density turns dp sizes into pixels; for example, 16 dp at density 2.0 gives 32 px of
        // padding under the message.
        val density = resources.displayMetrics.density
        box.addView(TextView(context).apply {
            text = "播放出错了，请重试或切换线路"
            textSize = 22f
            setTextColor(Color.WHITE)
            setPadding(0, 0, 0, (16 * density).toInt())
        })
        retryView = TextView(context).apply {
            text = "重试"
            textSize = 20f
            gravity = Gravity.CENTER
            isFocusable = true
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#FF2F7BFF"))
            setPadding((32 * density).toInt(), (8 * density).toInt(), (32 * density).toInt(), (8 * density).toInt())
        }
        box.addView(retryView)
        addView(box, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** The retry button hides this view and runs the action. */
    fun setupUi(onRetry: () -> Unit) {
        // A view holds one click listener, so calling setupUi again replaces the earlier retry
        // action.
        retryView.setOnClickListener {
            visibility = View.GONE
            onRetry()
        }
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    /**
     * Visibility follows only the play state, so the controller's own show and hide calls leave
     * this overlay unchanged.
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        if (playState == VideoView.STATE_ERROR) {
            // Brought to the front so it draws above the sibling components in the same parent.
            bringToFront()
            visibility = View.VISIBLE
            // Focus moves to retry so the remote's OK key presses it at once.
            retryView.requestFocus()
        } else {
            visibility = View.GONE
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
