/*
 * Plays a splash video full screen, from the address in videoUrl and optionally from
 * videoPosition, then leaves for the main screen through navigateMain. Back and Home are
 * swallowed. The player follows the activity lifecycle. onPause pauses it and, if it is still
 * preparing, releases it and sets a flag. onResume then starts it again instead of resuming, and
 * onDestroy releases it.
 */
package com.belviren.tv.main

import com.delegate.TitleProperty
import com.navigation.Navigator
import com.navigation.NavigationCallback
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import com.belviren.tv.callbacks.PlayStateListener
import com.c.player.controller.XuTvAdController
import com.c.ui.arch.XuArchActivity
import com.extras.PositionProperty
import com.tormedex.tvd1.R
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoView

internal class SplashVideoActivity : XuArchActivity(R.layout.activity_splash_video) {

    lateinit var mController: XuTvAdController
    private val videoUrl by TitleProperty("")
    private val videoPosition by PositionProperty(0)
    private val player by lazy { findViewById<VideoView>(R.id.player)!! }
    /**
     * Set when onPause released a player that was still preparing. onResume reads it and clears
     * it.
     */
    private var releasedWhilePreparing = false

    fun navigateMain() {
        Navigator.openRoute(this, Uri.parse("main"), Bundle(), null, NavigationCallback())
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_BACK,
        KeyEvent.KEYCODE_HOME,
        -> true
        else -> super.onKeyDown(keyCode, event)
    }


    override fun onPageStart() {
        // 播放器
        player.apply {
            // Releases any earlier playback before the url, controller, listener and factory are
            // set.
            release()
            setUrl(videoUrl)
            mController = XuTvAdController(this@SplashVideoActivity)
            setVideoController(mController)
            setScreenScaleType(0)
            addOnStateChangeListener(PlayStateListener(this@SplashVideoActivity))
            setPlayerFactory(AndroidMediaPlayerFactory.create())
            // A position of 0, the delegate's default, starts from the beginning. Only positive
            // values are skipped to.
            if (videoPosition > 0) {
                skipPositionWhenPlay(videoPosition)
            }
            start()
        }
    }

    override fun onPause() {
        super.onPause()
        player.apply {
            pause()
            // 1: still preparing
            if (currentPlayState == 1) {
                release()
                releasedWhilePreparing = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A player released during preparation is started again from its url. Otherwise the paused
        // playback is resumed.
        if (releasedWhilePreparing) {
            releasedWhilePreparing = false
            player.start()
        } else {
            player.resume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }
}
