package com.belviren.tv.user

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.belviren.tv.video.VodDetailActivity
import com.dialog.ConfirmDialog
import com.dralafen.HostChecker
import com.jalderen.limit.UserSession
import com.navigation.Navigator
import com.tormedex.tvd1.AppRun
import com.tormedex.tvd1.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo

/** The detail's source and episode choice, favourites, watch history and messages, each reached through the routes the app opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class FavorHistoryMsgTest {

    /** A TV is never in touch mode; the host store, held once per process, is pointed at this test's server. */
    private fun fresh(signIn: Boolean, block: (AppRun) -> Unit) = AppRun().use { run ->
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        HostChecker.HostStore.lastCache = run.server.baseUrl()
        HostChecker.HostStore.lastLogic = run.server.baseUrl()
        // The session kept in memory by an earlier test of this process starts over from its (new) store.
        UserSession.currentMe = UserSession.UserStore.me
        UserSession.cachedToken = null
        // Every episode the player opens is a long video that starts at once.
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(600_000, 0) }
        if (signIn) {
            val login = open(run, "user/login")
            assertTrue(run.runUntil { run.server.pendingLogins().forEach { run.server.confirmLogin(it) }; login.isFinishing })
        }
        block(run)
    }

    private fun open(run: AppRun, route: String): Activity {
        Navigator.openRoute(run.app, Uri.parse(route))
        return run.start(run.nextStarted()!!)
    }

    private fun shows(run: AppRun, activity: Activity, text: String) =
        run.runUntil { run.texts(activity.window.decorView).any { it.contains(text) } }

    private fun gone(run: AppRun, activity: Activity, text: String) =
        run.runUntil { run.texts(activity.window.decorView).none { it.contains(text) } }

    /** Focuses the selectable view nearest to the shown view (the one the remote highlights) and returns what has focus. */
    private fun focusOn(view: View): View {
        var item: View? = view
        while (item != null && !item.isFocusable) item = item.parent as? View
        item!!.requestFocus()
        return view.rootView.findFocus()
    }

    /** The view of the grid item at the index that shows the given id, such as its poster or title. */
    private fun itemPart(run: AppRun, activity: Activity, index: Int, id: Int): View {
        val list = activity.findViewById<ViewGroup>(R.id.list)
        assertTrue(run.runUntil { list.childCount > index })
        return list.getChildAt(index).findViewById(id)
    }

    private fun focusText(run: AppRun, activity: Activity, text: String): View {
        assertTrue(run.runUntil { run.find(activity.window.decorView, text) != null })
        return focusOn(run.find(activity.window.decorView, text)!!)
    }

    /** Confirms the "全部删除" of a list screen. */
    private fun deleteAll(run: AppRun, activity: Activity) {
        var button = run.find(activity.window.decorView, "全部删除")
        while (button != null && !button.hasOnClickListeners()) button = button.parent as? View
        button!!.performClick()
        assertTrue(run.runUntil { ShadowDialog.getLatestDialog() is ConfirmDialog })
        (ShadowDialog.getLatestDialog() as ConfirmDialog).confirmButton.performClick()
    }

    private fun favour(run: AppRun, vodId: String) {
        val detail = open(run, "vod/detail?vodId=$vodId")
        assertTrue(run.runUntil { detail.findViewById<View>(R.id.lyt_favor) != null })
        val button = detail.findViewById<View>(R.id.lyt_favor)
        button.performClick()
        assertTrue(run.runUntil { button.isActivated })
        detail.finish()
    }

    /** J9: choosing another source on the detail reloads its episodes, and an episode chosen there is the one played. */
    @Test
    fun detailSwitchesSourceAndEpisode() = fresh(false) { run ->
        val detail = open(run, "vod/detail?vodId=201") as VodDetailActivity
        assertTrue(shows(run, detail, "第4集"))
        assertTrue(focusText(run, detail, "线路二(3)").performClick())
        assertTrue(run.runUntil { detail.viewModel.siteId == "s2" })
        assertTrue(gone(run, detail, "第4集"))
        assertTrue(focusText(run, detail, "第2集").performClick())
        assertTrue(run.runUntil { detail.viewModel.episodeIndex == 2 })
        assertTrue(detail.viewModel.playUrl, detail.viewModel.playUrl.endsWith("/media/201/s2/2.wav"))
    }

    /** J11: videos favoured on their detail are listed in user/favor; a long press removes one, "全部删除" the rest. */
    @Test
    fun favourAddedOnDetailListedAndRemoved() = fresh(true) { run ->
        favour(run, "201")
        favour(run, "202")
        val list = open(run, "user/favor")
        assertTrue(shows(run, list, "山城往事") && shows(run, list, "写字楼十二层"))
        removeOneThenAll(run, list, "user/favor")
    }

    /** J12: videos played are listed in user/history once the play is reported; a long press removes one, "全部删除" the rest. */
    @Test
    fun playedVideosListedInHistoryAndRemoved() = fresh(true) { run ->
        val details = listOf("201", "202").map { id ->
            Navigator.openRoute(run.app, Uri.parse("vod/detail?vodId=$id"))
            Robolectric.buildActivity(VodDetailActivity::class.java, run.nextStarted()!!).setup()
        }
        assertTrue(shows(run, details[0].get(), "山城往事") && shows(run, details[1].get(), "写字楼十二层"))
        val history = open(run, "user/history")
        // The play is reported each minute while it lasts; the open history list reloads on it.
        assertTrue(run.runUntil(60_000) { run.texts(history.window.decorView).containsAll(listOf("山城往事", "写字楼十二层")) })
        // Once the plays end and their last reports are in, no report brings a removed video back.
        details.forEach { it.pause().stop().destroy() }
        run.runUntil(3000) { false }
        removeOneThenAll(run, history, "user/history")
    }

    /** A long press removes the first item, "全部删除" the rest; reopened through [route], the list stays empty. */
    private fun removeOneThenAll(run: AppRun, list: Activity, route: String) {
        val first = (itemPart(run, list, 0, R.id.txt_title) as TextView).text.toString()
        assertTrue(focusOn(itemPart(run, list, 0, R.id.img_vod)).performLongClick())
        assertTrue(gone(run, list, first))
        deleteAll(run, list)
        // The emptied reload clears the grid, so a second delete-all has nothing left to send.
        assertTrue(run.runUntil { list.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount == 0 })
        list.finish()
        val again = open(run, route)
        run.runUntil(3000) { false }
        assertTrue(gone(run, again, "山城往事") && gone(run, again, "写字楼十二层"))
    }

    /** J13: each message read on user/msg lowers its tab's unread count; with none left the main screen's dot goes. */
    @Test
    fun messagesReadLowerUnreadCountAndDot() = fresh(false) { run ->
        run.start(run.launcherIntent())
        val main = run.start(run.nextStarted(60_000)!!)
        val dot = main.findViewById<View>(R.id.dot_msg)
        assertTrue(run.runUntil { dot.visibility == View.VISIBLE })
        main.findViewById<View>(R.id.lyt_msg).performClick()
        val msg = run.start(run.nextStarted()!!) as MsgActivity
        assertTrue(shows(run, msg, "[未读3条]"))
        assertTrue(focusOn(itemPart(run, msg, 0, R.id.txt_title)).performClick())
        assertTrue(shows(run, msg, "[未读2条]"))
        for (i in 1..2) assertTrue(focusOn(itemPart(run, msg, i, R.id.txt_title)).performClick())
        assertTrue(run.runUntil { dot.visibility == View.GONE })
    }
}
