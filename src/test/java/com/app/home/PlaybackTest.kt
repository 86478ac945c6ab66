package com.app.home

import android.app.Activity
import android.net.Uri
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import com.api.ApiCache
import com.belviren.tv.main.MainActivity
import com.belviren.tv.main.SplashVideoActivity
import com.belviren.tv.user.LoginActivity
import com.belviren.tv.video.VodDetailActivity
import com.dialog.VipDialog
import com.dralafen.HostChecker
import com.l1.VodService
import com.navigation.Navigator
import com.tormedex.tvd1.AppRun
import com.tormedex.tvd1.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource
import xyz.doikki.videoplayer.player.VideoView
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {

    /** The test device's media player knows the file at url: it prepares in 0.2 s and lasts durationMs. */
    private fun media(url: String, durationMs: Int) =
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), MediaInfo(durationMs, 200))

    private fun AppRun.open(route: String): Activity {
        val base = server.baseUrl()
        HostChecker.HostStore.apply { lastLogic = base; lastCache = base; logic = setOf(base); cache = setOf(base) }
        Navigator.openRoute(app, Uri.parse(route))
        return start(nextStarted()!!)
    }

    private fun AppRun.playing(detail: VodDetailActivity) =
        runUntil { detail.playFragment.videoView?.currentPlayState == VideoView.STATE_PLAYING }

    /** The server's watch history, read through the app's own API off the main thread. */
    private fun watched(vodId: String): Boolean {
        var found = false
        thread { found = ApiCache.create(VodService::class.java).getHistories(0).execute().body()?.data?.any { it.id == vodId } == true }.join()
        return found
    }

    /** J10: the detail's player plays the first episode on the default core and reports it online. */
    @Test
    fun detailPlaysFirstEpisodeAndReportsOnline() = AppRun().use { run ->
        val url = "${run.server.baseUrl()}/media/201/s1/1.wav"
        media(url, 600_000)
        val detail = run.open("vod/detail?vodId=201") as VodDetailActivity
        assertTrue(run.playing(detail))
        assertEquals(url, detail.playFragment.videoView!!.getPrepareUrl())
        // The report needs 1.8 s of wall time since the start, then its 60 s interval.
        run.runUntil(2_500) { false }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(run.runUntil(10_000) { watched("201") })
    }

    /** Resume: a signed-in user who leaves a video midway gets it back at that position, with the resume tip. */
    @Test
    fun leftVideoResumesWithTip() = AppRun().use { run ->
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val login = run.open("user/login")
        assertTrue(run.runUntil { run.server.pendingLogins().forEach { run.server.confirmLogin(it) }; login.isFinishing })
        media("${run.server.baseUrl()}/media/201/s1/1.wav", 600_000)
        Navigator.openRoute(run.app, Uri.parse("vod/detail?vodId=201"))
        val first = Robolectric.buildActivity(VodDetailActivity::class.java, run.nextStarted()!!).setup()
        assertTrue(run.playing(first.get()))
        // The report on leaving needs 1.8 s of wall time since the start.
        run.runUntil(2_500) { false }
        val left = (first.get().playFragment.videoView!!.currentPosition / 1000).toInt()
        first.pause()
        val detail = run.open("vod/detail?vodId=201") as VodDetailActivity
        assertTrue(run.playing(detail))
        assertTrue(detail.playFragment.videoView!!.currentPosition >= left * 1000L)
        assertTrue(run.texts(detail.playFragment.tipView).contains(String.format("上次观看到00:%02d, 已自动续播", left)))
    }

    /** Gate: a source that needs a login pauses a guest's playback and offers the login screen. */
    @Test
    fun loginSourcePausesGuestAndOffersLogin() = AppRun().use { run ->
        media("${run.server.baseUrl()}/media/203/s1/1.wav", 600_000)
        val detail = run.open("vod/detail?vodId=203") as VodDetailActivity
        assertTrue(run.runUntil { ShadowDialog.getLatestDialog() is VipDialog })
        val dialog = ShadowDialog.getLatestDialog() as VipDialog
        assertEquals("马上登录邀请", dialog.binding.title.text.toString())
        assertEquals(VideoView.STATE_PAUSED, detail.playFragment.videoView!!.currentPlayState)
        dialog.binding.confirmButton.performClick()
        assertEquals(LoginActivity::class.java.name, run.nextStarted()!!.component!!.className)
    }

    /** J2: a video splash ad opens the video splash, which plays it to its end and then opens main. */
    @Test
    fun splashVideoPlaysThenOpensMain() = AppRun().use { run ->
        val url = "${run.server.baseUrl()}/media/splash.wav"
        run.server.setSplashVideo(url)
        media(url, 3_000)
        run.start(run.launcherIntent())
        val next = run.nextStarted(60_000)!!
        assertEquals(SplashVideoActivity::class.java.name, next.component!!.className)
        val splash = Robolectric.buildActivity(SplashVideoActivity::class.java, next).setup()
        val player = splash.get().findViewById<VideoView>(R.id.player)
        // Left and resumed while still preparing, the video starts again.
        assertEquals(VideoView.STATE_PREPARING, player.currentPlayState)
        splash.pause().resume()
        assertTrue(run.runUntil { player.currentPlayState == VideoView.STATE_PLAYING })
        assertEquals(MainActivity::class.java.name, run.nextStarted()!!.component!!.className)
    }
}
