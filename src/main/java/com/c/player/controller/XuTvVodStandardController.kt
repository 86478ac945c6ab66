/*
 * A video-on-demand controller built on StandardVideoController. It uses its own layout, hides the
 * loading progress on STATE_PLAYING, records the last state passed to setPlayState and forwards
 * keys through inKey. It also holds seek and position fields and two Runnables built around this
 * controller. isSetupComplete asks the first Checkable in mControlComponents whether it is ready.
 * finishSetup uses that answer to call onHide on every VodControlListener and then clears
 * setupPending.
 */
package com.c.player.controller

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation

import androidx.annotation.AttrRes
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.core.view.isVisible

import com.dralafen.LogUtil
import com.tormedex.tvd1.R
import com.prinolix.player.ComponentNotifyRunnable
import com.prinolix.player.ControllerUpdateRunnable
import com.prinolix.player.Checkable
import com.prinolix.player.VodControlListener

import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videoplayer.player.VideoView

class XuTvVodStandardController @JvmOverloads constructor(
    @NonNull context: Context, @Nullable attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : StandardVideoController(context, attrs, defStyleAttr) {

    override fun getLayoutId() = R.layout.layout_video_dk_tv_vod_standard

    var seekable = false
    var lastPosition: Long = 0L
    var mDuration: Long = 0L

    val hideOverlayTask: Runnable = ComponentNotifyRunnable(this)

    var setupPending = false

    /**
     * Starts from setupPending, then returns isReady() of the first Checkable found, clearing
     * setupPending when that is false. With no Checkable component, setupPending is returned
     * unchanged. For example, [A, unready Checkable] gives false and sets setupPending to false.
     */
    fun isSetupComplete(): Boolean {
        var complete = setupPending
        val iterator = mControlComponents.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val component = entry.key
            if (component is Checkable) {
                complete = component.isReady()
                LogUtil.logError("check isSetup = $complete")
                if (complete == false) setupPending = false
                return complete
            }
        }
        return complete
    }

    /**
     * onHide reaches every VodControlListener, not just the first, and clearing setupPending
     * afterwards makes the next check depend only on the Checkable.
     */
    fun finishSetup() {
        if (isSetupComplete()) {
            val iterator = mControlComponents.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val component = entry.key
                if (component is VodControlListener) {
                    component.onHide()
                }
            }
            setupPending = false
        }
    }

    val showOverlayTask: Runnable = ControllerUpdateRunnable(this)

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        super.onVisibilityChanged(isVisible, anim)
    }

    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        when (playState) {
            VideoView.STATE_PLAYING -> {
                // mLoadingProgress comes from the base controller, and it is hidden only if it is
                // currently visible.
                if (mLoadingProgress.isVisible)
                    mLoadingProgress.visibility = View.GONE
            }
        }
    }


    /**
     * Starts at 0 and is written after super.setPlayState, so it holds the most recent state
     * passed in.
     */
    var lastPlayState = 0
    override fun setPlayState(playState: Int) {
        super.setPlayState(playState)
        this.lastPlayState = playState
    }

    /** Hands a key to the controller, as the page does while the player is full screen. */
    fun inKey(event: KeyEvent): Boolean = dispatchKeyEvent(event)

    companion object {
        const val INITIAL_STATE = 0
    }
}
