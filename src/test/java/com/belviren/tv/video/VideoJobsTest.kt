package com.belviren.tv.video

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dralafen.HostChecker
import com.navigation.Navigator
import com.tormedex.tvd1.AppRun
import com.tormedex.tvd1.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class VideoJobsTest {

    /** Each test has its own stand-in; the host store the app holds from an earlier test is pointed at it too. */
    private fun fresh(block: (AppRun) -> Unit) = AppRun().use { run ->
        val base = run.server.baseUrl()
        HostChecker.HostStore.apply { lastLogic = base; lastCache = base; logic = setOf(base); cache = setOf(base) }
        // The media player of the test device knows the first episode, still loading while a test runs.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("$base/media/201/s1/1.wav"), MediaInfo(10_000, 600_000))
        block(run)
    }

    private fun AppRun.open(route: String): Activity {
        Navigator.openRoute(app, Uri.parse(route))
        return start(nextStarted()!!)
    }

    private fun AppRun.shows(activity: Activity, text: String) =
        runUntil { texts(activity.window.decorView).any { it.contains(text) } }

    private fun views(view: View, match: (View) -> Boolean): List<View> {
        val out = ArrayList<View>()
        if (match(view)) out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(views(view.getChildAt(i), match))
        return out
    }

    private fun AppRun.type(search: Activity, word: String) {
        for (c in word) {
            val letters = search.findViewById<ViewGroup>(R.id.list_letter)
            views(letters) { it is TextView && it.text == c.toString() }.first().performClick()
            runUntil(300) { false }
        }
    }

    /** J14: typing a keyword lists only the matching videos and their total; an unknown word none. */
    @Test
    fun searchListsMatchesAndTotal() = fresh { run ->
        val search = run.open("vod/search")
        run.type(search, "ADA")
        assertTrue(run.shows(search, "星环彼岸"))
        assertTrue(run.shows(search, "共1条记录"))
        assertFalse(run.texts(search.window.decorView).any { it.contains("长夜行者") })
        search.findViewById<View>(R.id.txt_clear).performClick()
        run.type(search, "QXZ")
        assertTrue(run.runUntil { !run.texts(search.window.decorView).any { it.contains("星环彼岸") } })
    }

    /** J9: the detail route draws the video's detail from the server. */
    @Test
    fun detailShowsVideo() = fresh { run ->
        val detail = run.open("vod/detail?vodId=201")
        assertTrue(run.shows(detail, "山城往事"))
    }

    /** J23: a video pushed to the TV's connect code opens its detail. */
    @Test
    fun tvConnectOpensPushedVideo() = fresh { run ->
        val connect = run.open("vod/tv_connect") as TvConnectActivity
        assertTrue(run.runUntil { connect.connectCode.isNotEmpty() })
        assertTrue(run.server.pushTvConnect(connect.connectCode, "201", "s1", "s1_2", 2, 30))
        val next = run.nextStarted()!!
        assertEquals(VodDetailActivity::class.java.name, next.component!!.className)
        assertEquals("201", next.getStringExtra("vodId"))
    }
}
