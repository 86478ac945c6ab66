/*
 * Player-controller overlay that shows the title being loaded, an optional tip line, and a button
 * whose click listener the page supplies. It starts hidden, and nothing in this class makes it
 * visible. When playback reaches the playing, error or completed state, onPlayStateChanged hides
 * it and clears isLoading. Every other state leaves it as it is.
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
 * Loading overlay of the player: the title being loaded, an optional tip, and a button that opens
 * the setup panel. The page shows it; it hides itself once playback starts, fails or completes.
 */
class XuTvVodLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IControlComponent {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var controlWrapper: ControlWrapper? = null
    /**
     * Inside this class, isLoading is only ever cleared; setting it to true is left to callers.
     */
    var isLoading = false
    private val titleText: TextView
    val tipText: TextView
    private val setupButton: TextView

    init {
        setBackgroundColor(Color.parseColor("#CC000000"))
        visibility = View.GONE
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        titleText = text(24f)
        // The tip starts gone, and only code outside this class can fill it and show it through
        // tipText.
        tipText = text(18f).apply { visibility = View.GONE }
        setupButton = text(20f).apply {
            text = "选集"
            isFocusable = true
            setBackgroundColor(Color.parseColor("#FF2F7BFF"))
            // The button padding scales from 16 dp: 32 dp at the sides and 8 dp above and below.
            // At density 1.5, pad is 24 px, giving 48 px and 12 px.
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad * 2, pad / 2, pad * 2, pad / 2)
        }
        box.addView(titleText)
        box.addView(tipText)
        box.addView(setupButton)
        addView(box, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * Shared builder for the white, centred labels; sizeSp is in sp.
     */
    private fun text(sizeSp: Float) = TextView(context).apply {
        textSize = sizeSp
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
    }

    fun setTitle(title: String) {
        titleText.text = title
    }

    /**
     * Passing null removes the button's listener.
     */
    fun setSetupOnClickListener(listener: OnClickListener?) {
        setupButton.setOnClickListener(listener)
    }

    override fun attach(controlWrapper: ControlWrapper) {
        this.controlWrapper = controlWrapper
    }

    override fun getView(): View = this

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {}

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            // States such as preparing or buffering match no branch, so the overlay and isLoading
            // stay unchanged while loading goes on.
            VideoView.STATE_PLAYING, VideoView.STATE_ERROR, VideoView.STATE_PLAYBACK_COMPLETED -> {
                isLoading = false
                visibility = View.GONE
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {}

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
}
