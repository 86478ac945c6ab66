package com.belviren.tv.main

import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ads.AdParser
import com.app.home.ChannelFragment
import com.app.home.HomeFragment
import com.app.home.TopicFragment
import com.announce.ImageNoticeDialog
import com.belviren.tv.pay.MineFragment
import com.belviren.tv.user.HistoryActivity
import com.belviren.tv.user.MsgActivity
import com.event.EventBus
import com.belviren.tv.video.VodChannelActivity
import com.belviren.tv.video.VodSearchActivity
import com.jalderen.limit.UserSession
import com.navigation.Navigator
import com.tormedex.tvd1.AppRun
import com.tormedex.tvd1.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class MainScreenTest {

    /** From the launcher through the splash to the main screen, as the app joins them. */
    private fun openMain(run: AppRun): MainActivity {
        run.start(run.launcherIntent())
        return run.start(run.nextStarted(60_000)!!) as MainActivity
    }

    private fun <T : Fragment> MainActivity.page(type: Class<T>): T? =
        supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()

    private fun View.clickUp() {
        var v: View? = this
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /**
     * J3, J31, J32: tabs from vodTabs, anonymous session, ad places, top-bar routes; main opened again
     * (route "main") shows the unread dot; the announcement shows. J4, J5, J7, J8: each tab page draws
     * the stand-in's sections, and a home card opens its route. One method: the app keeps its
     * hosts process-wide, so a second server in the same process is not reached.
     */
    @Test
    fun mainScreen() = AppRun().use { run ->
        val main = openMain(run)
        assertEquals(7, main.tabAdapter.size())
        assertTrue(run.runUntil { run.texts(main.tabGrid).containsAll(listOf("我的", "首页")) })
        assertTrue(run.runUntil { UserSession.hasCreatedAt() && main.entryTime > 0 })
        assertTrue(run.runUntil { AdParser.placeInfo("homeAd1") != null })
        // A notice shows only once eight minutes have passed since the first entry.
        main.entryTime = System.currentTimeMillis() - 9 * 60_000
        Navigator.openRoute(main, Uri.parse("main"))
        val again = run.start(run.nextStarted()!!) as MainActivity
        val dot = again.findViewById<View>(R.id.dot_msg)
        assertTrue(run.runUntil { dot.visibility == View.VISIBLE })
        assertTrue(run.runUntil { ShadowDialog.getLatestDialog() is ImageNoticeDialog })
        val routes = mapOf(R.id.lyt_search to VodSearchActivity::class, R.id.lyt_history to HistoryActivity::class,
            R.id.lyt_msg to MsgActivity::class)
        for ((id, target) in routes) {
            main.findViewById<View>(id).performClick()
            assertEquals(target.java.name, run.nextStarted()!!.component!!.className)
        }
        main.finish()
        run.runUntil(3000) { false }
        fun shows(type: Class<out Fragment>, text: String) =
            run.runUntil { again.page(type)?.view?.let { run.texts(it).contains(text) } == true }
        assertTrue(shows(HomeFragment::class.java, "排行榜"))
        val pager = again.findViewById<ViewPager>(R.id.pager)
        for ((pos, page, text) in listOf(Triple(0, MineFragment::class.java, "点击登录"),
                Triple(5, TopicFragment::class.java, "山城专题"), Triple(2, ChannelFragment::class.java, "长夜行者"))) {
            pager.currentItem = pos
            assertTrue(shows(page, text))
        }
        pager.currentItem = 1
        run.runUntil(1000) { false }
        run.find(again.page(HomeFragment::class.java)!!.view!!, "电影")!!.clickUp()
        val next = run.nextStarted()!!
        assertEquals(VodChannelActivity::class.java.name, next.component!!.className)
        assertEquals("1", next.getStringExtra("channelId"))
        // A mine page dropped with its tab out of reach no longer reloads on a history event (the
        // jump is not animated, so it ends at once, as a device's scroll does when drawn).
        val mine = again.page(MineFragment::class.java)!!
        pager.setCurrentItem(5, false)
        mine.adapter.clear()
        EventBus.post("event_vod_add_history")
        assertEquals(0, mine.adapter.size())
    }
}
