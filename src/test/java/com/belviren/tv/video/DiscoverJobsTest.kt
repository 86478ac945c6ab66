package com.belviren.tv.video

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.VerticalGridView
import androidx.viewpager.widget.ViewPager
import com.app.home.HomeFragment
import com.app.home.NetflixFragment
import com.belviren.tv.main.MainActivity
import com.c.leanback.ui.HorizontalGridBannerView
import com.dralafen.HostChecker
import com.navigation.Navigator
import com.stub.server.StubServer
import com.tormedex.tvd1.AppRun
import com.tormedex.tvd1.R
import com.youth.banner.Banner
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class DiscoverJobsTest {

    /** Each test has its own stand-in, and starts from the launcher so the splash loads the init data. */
    private fun fresh(server: StubServer = StubServer(), block: (AppRun, Intent) -> Unit) = AppRun(server).use { run ->
        val base = run.server.baseUrl()
        HostChecker.HostStore.apply { lastLogic = base; lastCache = base; logic = setOf(base); cache = setOf(base) }
        // The test device's media player knows the first episodes of the videos that the detail screen starts.
        for (id in listOf("101", "103")) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("$base/media/$id/s1/1.wav"), MediaInfo(10_000, 600_000))
        run.start(run.launcherIntent())
        block(run, run.nextStarted(60_000)!!)
    }

    private fun AppRun.open(route: String): Activity {
        Navigator.openRoute(app, Uri.parse(route))
        return start(nextStarted()!!)
    }

    private fun AppRun.shows(activity: Activity, vararg text: String) =
        runUntil { texts(activity.window.decorView).containsAll(text.toList()) }

    private fun AppRun.lacks(activity: Activity, text: String) =
        runUntil { !texts(activity.window.decorView).contains(text) }

    private fun views(view: View, match: (View) -> Boolean): List<View> =
        listOf(view).filter(match) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), match) } } ?: emptyList())

    /** Clicks the nearest clickable view around [text], and starts the screen that the app opens. */
    private fun AppRun.click(root: View, text: String): Activity {
        var v: View? = find(root, text)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        return start(nextStarted()!!)
    }

    /** J4: a video card in a home section opens the video's detail screen. */
    @Test
    fun homeCardOpensDetail() = fresh { run, mainIntent ->
        val main = run.start(mainIntent) as MainActivity
        main.findViewById<ViewPager>(R.id.pager).currentItem = 1
        val home = { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().view!! }
        assertTrue(run.runUntil { run.find(home(), "长夜行者") != null })
        val detail = run.click(home(), "长夜行者")
        assertEquals(VodDetailActivity::class.java, detail.javaClass)
        assertTrue(run.shows(detail, "长夜行者"))
    }

    /** J6: the selection tab draws its sections, and its banner card opens the video's detail. */
    @Test
    fun netflixBannerOpensDetail() = fresh { run, mainIntent ->
        val main = run.start(mainIntent) as MainActivity
        main.findViewById<ViewPager>(R.id.pager).currentItem = 6
        val page = { main.supportFragmentManager.fragments.filterIsInstance<NetflixFragment>().firstOrNull()?.view }
        assertTrue(run.runUntil { page()?.let { run.texts(it).containsAll(listOf("高分佳作", "纸鹤少年")) } == true })
        val banner = views(page()!!) { it is HorizontalGridBannerView }.first() as HorizontalGridBannerView
        banner.gridView.getChildAt(0).performClick()
        val detail = run.start(run.nextStarted()!!)
        assertTrue(run.shows(detail, "星环彼岸"))
    }

    /** J15: each filter chip reloads the library with the chosen tags, and the grid changes. */
    @Test
    fun channelFilterReloads() = fresh { run, _ ->
        val lib = run.open("channel/list?channelId=1") as VodChannelActivity
        assertTrue(run.shows(lib, "长夜行者", "海港笑声", "电影片库"))
        fun chip(name: String) = generateSequence(run.find(lib.binding.root, name)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        chip("喜剧")
        assertTrue(run.lacks(lib, "长夜行者"))
        assertTrue(run.shows(lib, "海港笑声", "疾风快递"))
        chip("香港")
        assertTrue(run.lacks(lib, "疾风快递"))
        assertTrue(run.shows(lib, "海港笑声"))
    }

    /** The catalogue with 30 more films in channel 1, each with the actor Kit Rowe: more than a page. */
    private fun moreFilms(): StubServer {
        val cat = JSONObject(StubServer::class.java.getResourceAsStream("catalogue.json")!!.reader().readText())
        val vods = cat.getJSONArray("vods")
        for (i in 1..30) vods.put(JSONObject(vods.getJSONObject(0).toString()).put("id", "9$i").put("title", "续集$i").put("actors", JSONArray(listOf("Kit Rowe"))))
        return StubServer(cat.toString())
    }

    /** Scrolls [activity]'s grid to its last film, as the D-pad's moves do, and expects [pages] films in all. */
    private fun AppRun.loadsNextPage(activity: Activity, firstPage: Int, pages: Int) {
        val grid = activity.findViewById<VerticalGridView>(R.id.list)
        assertEquals(firstPage, grid.adapter!!.itemCount)
        grid.setSelectedPositionSmooth(firstPage - 1)
        assertTrue(runUntil { grid.adapter!!.itemCount == pages })
    }

    /** Scrolling a channel library or a search to its last film loads the next page. */
    @Test
    fun gridsLoadNextPage() = fresh(moreFilms()) { run, _ ->
        val lib = run.open("channel/list?channelId=1")
        assertTrue(run.shows(lib, "第1页/共2页"))
        run.loadsNextPage(lib, 24, 35)
        assertTrue(run.shows(lib, "第2页/共2页"))
        val search = run.open("vod/search?k=rowe")
        assertTrue(run.shows(search, "共30条记录"))
        run.loadsNextPage(search, 24, 30)
    }

    private fun AppRun.selectTab(activity: Activity, pos: Int) {
        activity.findViewById<BaseGridView>(R.id.tab).setSelectedPosition(pos)
        runUntil(1000) { false }
    }

    /** J16: each ranking tab lists its own ranking. */
    @Test
    fun rankTabsListOwnRankings() = fresh { run, _ ->
        val rank = run.open("discover/rank?title=排行榜&rankingId=weekrank_dy")
        assertTrue(run.shows(rank, "电影周榜", "长夜行者"))
        assertFalse(run.texts(rank.window.decorView).contains("山城往事"))
        run.selectTab(rank, 1)
        assertTrue(run.shows(rank, "山城往事"))
        assertTrue(run.lacks(rank, "长夜行者"))
    }

    /** J17, J18: the release and timeline screens draw their rows. */
    @Test
    fun releaseAndTimelineRows() = fresh { run, _ ->
        val release = run.open("discover/release?title=新片上线")
        assertTrue(run.shows(release, "新片上线", "2025年03月", "写字楼十二层"))
        val timeline = run.open("vod/timeline?title=追剧时间表&timelineId=1")
        assertTrue(run.shows(timeline, "追剧时间表", "周一", "山城往事"))
    }

    /** J17: a click on another year's tab reloads the release grid with that year's films. */
    @Test
    fun releaseYearTabReloads() = fresh { run, _ ->
        val release = run.open("discover/release?title=新片上线")
        assertTrue(run.shows(release, "写字楼十二层"))
        generateSequence(run.find(release.window.decorView, "2024")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertTrue(run.shows(release, "星环彼岸"))
        assertTrue(run.lacks(release, "写字楼十二层"))
    }

    /** J19: each topic tab lists its own videos; the topic list route lists one topic. */
    @Test
    fun topicTabsListOwnVideos() = fresh { run, _ ->
        val topic = run.open("specialTopic/vods?title=山城专题&topicCategoryId=c1&specialTopicId=t1")
        assertTrue(run.shows(topic, "山城往事", "边城医生"))
        run.selectTab(topic, 1)
        assertTrue(run.shows(topic, "纸鹤少年"))
        assertTrue(run.lacks(topic, "山城往事"))
        val list = run.open("topic/list?title=动画专题&specialTopicId=t2")
        assertTrue(run.shows(list, "猫咪便利店"))
    }

    /** J30: the promotion page shows the server's texts, and its banner the server's images. */
    @Test
    fun tgPageTexts() = fresh { run, _ ->
        val tg = run.open("tg?tgId=1")
        assertTrue(run.shows(tg, "官方交流群", "加入交流群获取最新动态", "手机扫码加入"))
        assertTrue(run.runUntil { tg.findViewById<Banner<*, *>>(R.id.banner)?.realCount == 1 })
    }
}
