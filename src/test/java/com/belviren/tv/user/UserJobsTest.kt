package com.belviren.tv.user

import android.app.Activity
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import com.belviren.tv.main.SettingActivity
import com.dralafen.HostChecker
import com.jalderen.limit.UserSession
import com.navigation.Navigator
import com.tormedex.tvd1.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The user's own screens, each opened through its route against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserJobsTest {

    /**
     * A TV is never in touch mode, so focus moves as on the device. The host store is held once per
     * process, so it is pointed at this test's server too.
     */
    private fun appRun() = AppRun().also { run ->
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        HostChecker.HostStore.lastCache = run.server.baseUrl()
        HostChecker.HostStore.lastLogic = run.server.baseUrl()
    }

    private fun open(run: AppRun, route: String): Activity {
        Navigator.openRoute(run.app, Uri.parse(route))
        return run.start(run.nextStarted()!!)
    }

    private fun shows(run: AppRun, activity: Activity, vararg text: String) =
        run.runUntil { run.texts(activity.window.decorView).containsAll(text.toList()) }

    /** J20: the login offered, once confirmed as a phone would, signs the user in and the screen closes. */
    @Test
    fun loginConfirmedStoresUserAndCloses() = appRun().use { run ->
        val login = open(run, "user/login") as LoginActivity
        assertTrue(run.runUntil { login.binding.txtCode.text.matches(Regex("\\d+")) })
        // The code, or the QR once focus has moved there: the screen polls the one it shows.
        assertTrue(run.runUntil { run.server.pendingLogins().forEach { run.server.confirmLogin(it) }; login.isFinishing })
        assertTrue(UserSession.hasBindLogin())
        assertTrue(UserSession.token.isNotEmpty())
    }

    /** J24: a setting changed is kept after the activity is recreated. */
    @Test
    fun settingChangeIsKeptAfterRecreate() = appRun().use { run ->
        Navigator.openRoute(run.app, Uri.parse("setting/app"))
        val controller = Robolectric.buildActivity(SettingActivity::class.java, run.nextStarted()!!).setup()
        val before = controller.get().binding.startTip.text.toString()
        controller.get().binding.setStart.performClick()
        val after = controller.get().binding.startTip.text.toString()
        assertNotEquals(before, after)
        controller.recreate()
        assertEquals(after, controller.get().binding.startTip.text.toString())
    }

    /** J26: about shows the app version. */
    @Test
    fun aboutShowsVersion() = appRun().use { run ->
        val about = open(run, "about")
        assertTrue(run.runUntil { run.texts(about.window.decorView).any { it.startsWith("当前版本 ") } })
    }

    /** J29: help lists its categories and shows the selected article. */
    @Test
    fun helpShowsCategoriesAndArticle() = appRun().use { run ->
        val help = open(run, "help")
        assertTrue(shows(run, help, "如何播放", "如何登录"))
        assertTrue(run.runUntil { run.texts(help.window.decorView).any { it.contains("按确认键播放") } })
    }
}
