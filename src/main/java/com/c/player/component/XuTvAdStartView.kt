/*
 * Provides a start-ad overlay for the video player that starts hidden and, in this class, only
 * ever hides itself: a visible overlay goes away on play state 3. A coroutine is held in the
 * public job field and its progress is reported through CountDownListener. If the view leaves the
 * window while visible, the job is cancelled and onCancel is sent. Extension functions map shown
 * and skipped ads onto onStart and onCancel.
 */
package com.c.player.component

import com.views.click
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dralafen.LogUtil
import com.tormedex.tvd1.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent

class XuTvAdStartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), IControlComponent {

    @JvmField
    val activity: FragmentActivity = context as FragmentActivity
    @JvmField
    val adImage: ImageView
    /** The countdown label, which becomes the close button of an ad without a duration. */
    @JvmField
    val adTime: TextView

    /**
     * This is the main-thread scope for the coroutine stored in job; cancelJob cancels that job,
     * not the scope.
     */
    @JvmField
    val scope = MainScope()
    @JvmField
    var job: Job? = null

    @JvmField
    var countDownListener: CountDownListener? = null

    /**
     * Same listener as countDownListener, exposed read-only.
     */
    val onCountDownListener: CountDownListener? get() = countDownListener

    /** The countdown label, which becomes the close button of an ad without a duration. */
    val closeButton: TextView get() = adTime

    init {
        visibility = GONE
        LayoutInflater.from(context).inflate(R.layout.layout_video_dk_tv_ad_start, this, true)
        adImage = findViewById(R.id.ad_img)
        adTime = findViewById(R.id.ad_time)
        click {
            LogUtil.error("fuck adStart")
        }
    }

    override fun attach(controlWrapper: ControlWrapper) {

    }

    override fun getView(): View? {
        return this
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {

    }

    @SuppressLint("SwitchIntDef")
    override fun onPlayerStateChanged(playerState: Int) {

    }

    override fun onPlayStateChanged(playState: Int) {
        // Only a visible overlay reacts, and only to state 3; other states leave it as it is.
        if (visibility == VISIBLE && playState in listOf(3)) {
            visibility = GONE
        }
    }

    override fun setProgress(duration: Int, position: Int) {

    }

    override fun onLockStateChanged(isLocked: Boolean) {

    }

    fun setOnCountDownListener(listener: CountDownListener) {
        this.countDownListener = listener
    }

    interface CountDownListener {
        fun onStart()
        fun onCancel()
        fun onFinish()
    }

    /**
     * Does nothing if no job is stored, and clears the field so repeated calls have no further
     * effect.
     */
    fun cancelJob() {
        job?.cancel()
        job = null
    }

    /**
     * A hidden overlay notifies nobody. A visible one cancels the job before sending onCancel.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (visibility == VISIBLE) {
            cancelJob()
            countDownListener?.onCancel()
            LogUtil.error("adStart del")
        }
    }

    companion object {
        const val INITIAL_COUNT = 0
    }
}

/** No start ad is shown: playback goes on as if the ad were cancelled. */
fun XuTvAdStartView.CountDownListener.onAdSkipped() = onCancel()

/**
 * Routes a shown start ad to the listener's onStart.
 */
fun XuTvAdStartView.CountDownListener.onAdShown() = onStart()
