package com.belviren.tv.video

import android.app.Activity
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.belviren.tv.main.FeedbackActivity
import com.belviren.tv.main.MainActivity
import com.dialog.ConfirmDialog
import com.dialog.VodInfoDialog
import com.navigation.Navigator
import com.tormedex.tvd1.AppRun
import com.tormedex.tvd1.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowToast

/** The detail's own buttons, its recommendations, the site-block gate, and the main screen's exit prompt. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class DetailActionsTest {

    /** A TV is never in touch mode; every episode the player opens is a long video that starts at once. */
    private fun fresh(block: (AppRun) -> Unit) = AppRun().use { run ->
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(600_000, 0) }
        block(run)
    }

    private fun AppRun.open(route: String): VodDetailActivity {
        Navigator.openRoute(app, Uri.parse(route))
        return start(nextStarted()!!) as VodDetailActivity
    }

    private fun find(view: View, text: String): View? =
        if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /** Focuses the selectable view around the shown [text], as the remote does, and clicks it. */
    private fun AppRun.click(activity: Activity, text: String) {
        assertTrue(text, runUntil { find(activity.window.decorView, text) != null })
        assertTrue(focusOn(find(activity.window.decorView, text)!!).performClick())
    }

    private fun focusOn(view: View): View {
        var item: View? = view
        while (item != null && !item.isFocusable) item = item.parent as? View
        item!!.requestFocus()
        return view.rootView.findFocus()
    }

    private fun AppRun.press(activity: Activity, id: Int) {
        assertTrue(runUntil { activity.findViewById<View>(id) != null })
        val button = activity.findViewById<View>(id)
        button.requestFocus()
        assertTrue(button.performClick())
    }

    /** Presses and releases the remote's [code] key on [this] screen. */
    private fun Activity.key(code: Int) {
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) dispatchKeyEvent(KeyEvent(action, code))
    }

    /** J9: "description" shows the video's info in its dialog, "full screen" enlarges the player, "feedback" opens its route. */
    @Test
    fun descriptionAndFeedback() = fresh { run ->
        val detail = run.open("vod/detail?vodId=201")
        assertTrue(run.runUntil { run.texts(detail.window.decorView).contains("山城往事") })
        run.press(detail, R.id.lyt_desc)
        val dialog = ShadowDialog.getLatestDialog() as VodInfoDialog
        assertTrue(dialog.isShowing)
        val shown = run.texts(dialog.window!!.decorView).joinToString("|")
        for (part in listOf("山城往事", "韩青", "周晴", "2024-03-08", "三代人在山城的悲欢离合。")) assertTrue(shown, shown.contains(part))
        dialog.dismiss()
        run.press(detail, R.id.lyt_full)
        assertTrue(run.runUntil { detail.playFragment.mVideoView.isFullScreen })
        run.press(detail, R.id.lyt_feedback)
        assertEquals(FeedbackActivity::class.java.name, run.nextStarted()!!.component!!.className)
    }

    /** J9: a card in the detail's recommendations opens that video's detail. */
    @Test
    fun recommendationOpensItsDetail() = fresh { run ->
        val detail = run.open("vod/detail?vodId=201")
        assertTrue(run.runUntil { find(detail.window.decorView, "第1集") != null })
        focusOn(find(detail.window.decorView, "第1集")!!)
        // The remote's Down key from the episodes brings up the recommendations.
        detail.key(KeyEvent.KEYCODE_DPAD_DOWN)
        run.click(detail, "写字楼十二层")
        val next = run.start(run.nextStarted()!!)
        assertTrue(run.runUntil { run.texts(next.window.decorView).contains("写字楼十二层") })
    }

    /** J10 gate: a source closed to the region is left for an open one, and picking it only shows the server's tip. */
    @Test
    fun blockedSiteIsSkippedAndRefused() = fresh { run ->
        val detail = run.open("vod/detail?vodId=102")
        assertTrue(run.runUntil { detail.viewModel.siteId == "s2" && detail.viewModel.disabledSiteIds == listOf("s1") })
        run.click(detail, "线路一(1)")
        assertTrue(run.runUntil { ShadowToast.getLatestToast()?.view?.let { run.texts(it) } == listOf("线路一仅限本地区播放") })
        assertEquals("s2", detail.viewModel.siteId)
        // With no open source left, the player stops as soon as it plays, with the fixed tip.
        val closed = run.open("vod/detail?vodId=204")
        assertTrue(run.runUntil { ShadowToast.getLatestToast()?.view?.let { run.texts(it) } == listOf("仅限中国大陆地区播放") })
        assertFalse(closed.playFragment.mVideoView.isPlaying)
    }

    /** J3: Back from the content moves to the tab row, Back there asks before exiting; cancelling keeps the app. */
    @Test
    fun backOnTabsAsksBeforeExit() = fresh { run ->
        run.start(run.launcherIntent())
        val main = run.start(run.nextStarted(60_000)!!) as MainActivity
        assertTrue(run.runUntil { main.tabGrid.childCount > 0 })
        main.key(KeyEvent.KEYCODE_BACK)
        main.key(KeyEvent.KEYCODE_BACK)
        // The announcement may show too: the exit prompt is the shown ConfirmDialog.
        assertTrue(run.runUntil { ShadowDialog.getShownDialogs().any { it is ConfirmDialog && it.isShowing } })
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<ConfirmDialog>().single()
        assertTrue(dialog.messageView.text.startsWith("确定退出"))
        dialog.cancelButton.performClick()
        assertFalse(dialog.isShowing)
        assertFalse(main.isFinishing)
    }
}
