/*
 * Shows a short text tip over the video player, anchored to the bottom-left or bottom-right of a
 * FrameLayout parent and hidden again after a delay. The view starts GONE and centred. Each show
 * method sets the text, rewrites gravity, padding and margins, makes the view visible, brings it
 * to the front and schedules a hide. Both show paths share pendingHide, so a later call of either
 * kind cancels the hide the earlier one scheduled.
 */
package com.c.player.component

import com.colors.ColorUtils
import com.tips.TipHideRunnable
import com.viewtext.ViewTextUtils
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.dimension.DimensionUtils
import com.tormedex.tvd1.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent

/**
 * 底部提示文本
 */
class XuTvVodTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr), IControlComponent {
    /**
     * Both sizes come from DimensionUtils.toPixels on the view's resources. The 30 value pads the
     * text on both sides, and the 70 value sets the bottom margin and the margin on the anchored
     * side.
     */
    private val horizontalMargin: Int = DimensionUtils.toPixels(resources, 30)
    private val verticalMargin: Int = DimensionUtils.toPixels(resources, 70)

    /** The hide action most recently scheduled by a show method. */
    internal var pendingHide: Runnable? = null

    /** The side padding and the bottom margin of a centred tip. */
    val horizontalPadding: Int get() = horizontalMargin
    val bottomMargin: Int get() = verticalMargin

    /**
     * Shows the tip at bottom-left and hides it after the default 5000 ms.
     */
    fun showTip(text: String) = Companion.showBottomLeft(this, text)

    fun showBottomRight(text: String) = Companion.showBottomRight(this, text)

    companion object {
        const val DEFAULT_FLAG = 0

        // Each call removes the hide runnable scheduled by a previous call before posting its
        // own, so only the latest one runs.
        fun showBottomLeft(tip: XuTvVodTipView, text: String, delayTimeMillis: Long = 5000): Unit {
            val finalText = text
            ViewTextUtils.setText(tip, finalText)

            // The cast needs layoutParams to be FrameLayout.LayoutParams, as init sets them; any
            // other type throws ClassCastException. Assigning layoutParams back afterwards makes
            // the new gravity and margins take effect.
            var lp = tip.layoutParams as FrameLayout.LayoutParams
            lp.gravity = Gravity.START or Gravity.BOTTOM//left bottom
            tip.setPadding(tip.horizontalMargin, DEFAULT_FLAG, tip.horizontalMargin, DEFAULT_FLAG)
            // The left and bottom margins both take the 70-unit value, so the tip sits that far
            // from both edges of the corner.
            lp.setMargins(tip.verticalMargin, DEFAULT_FLAG, DEFAULT_FLAG, tip.verticalMargin)
            tip.layoutParams = lp

            tip.visibility = View.VISIBLE
            tip.bringToFront()
            tip.removeCallbacks(tip.pendingHide)
            // The hide goes through hide(), which changes nothing if the tip is no longer visible.
            tip.pendingHide = Runnable { tip.hide() }.also { tip.postDelayed(it, delayTimeMillis) }
        }

        /** defaults is the mask of the arguments left out: bit 2 takes the default delay. */
        @JvmStatic
        fun showBottomRight(tip: XuTvVodTipView, text: String, delayTimeMillis: Long, defaults: Int) =
            showBottomRight(tip, text, if (defaults and 2 != 0) 5000L else delayTimeMillis)

        // Through the mask overload above, defaults 2 gives a 5000 ms delay whatever delay is
        // passed, and defaults 0 passes delayTimeMillis through to here unchanged.
        fun showBottomRight(tip: XuTvVodTipView, text: String, delayTimeMillis: Long = 5000): Unit {
            val finalText = text
            ViewTextUtils.setText(tip, finalText)

            var lp = tip.layoutParams as FrameLayout.LayoutParams
            lp.gravity = Gravity.END or Gravity.BOTTOM
            tip.setPadding(tip.horizontalMargin, DEFAULT_FLAG, tip.horizontalMargin, DEFAULT_FLAG)
            // This mirrors the bottom-left layout: the right and bottom margins take the 70-unit
            // value. The hide is a TipHideRunnable built from this tip and is stored in
            // pendingHide, like the left path's runnable.
            lp.setMargins(DEFAULT_FLAG, DEFAULT_FLAG, tip.verticalMargin, tip.verticalMargin)
            tip.layoutParams = lp

            tip.visibility = View.VISIBLE
            tip.bringToFront()
            tip.removeCallbacks(tip.pendingHide)
            tip.pendingHide = TipHideRunnable(tip).also { tip.postDelayed(it, delayTimeMillis) }
        }
    }

    init {
        val context = getContext()
        val midLandHeight: Int = DimensionUtils.toPixels(resources, 54)
        setBackgroundResource(R.drawable.vod_bg_tip)
        setTextColor(ColorUtils.getColor(context, android.R.color.white))
        val midLandtextSize = 24f
        textSize = midLandtextSize
        gravity = Gravity.CENTER
        // Until a show method runs, the tip is centred in its parent. It has a fixed height from
        // the 54 value, a width that wraps its text, and starts GONE.
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, midLandHeight)
        lp.gravity = Gravity.CENTER
        layoutParams = lp
        visibility = View.GONE
    }

    fun hide() {
        // Only a visible tip is changed, so a delayed hide that arrives after the tip was already
        // hidden does nothing.
        if (visibility == View.VISIBLE) {
            visibility = View.GONE
        }
    }

    override fun attach(controlWrapper: ControlWrapper) {
    }

    override fun getView(): View {
        return this
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {
    }

    /**
     * Raising the tip on each state change keeps it drawn above any sibling views that were raised
     * meanwhile.
     */
    override fun onPlayStateChanged(playState: Int) {
        bringToFront()
    }

    override fun onPlayerStateChanged(playerState: Int) {
        bringToFront()
    }

    override fun setProgress(duration: Int, position: Int) {
    }

    override fun onLockStateChanged(isLocked: Boolean) {
    }
}
