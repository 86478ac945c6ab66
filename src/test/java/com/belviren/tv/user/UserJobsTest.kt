package com.belviren.tv.user

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.TextView
import java.io.File
import androidx.test.platform.app.InstrumentationRegistry
import com.belviren.tv.main.SettingActivity
import com.app.network.DohManager
import com.c.data.Doh
import com.dialog.ConfirmDialog
import com.dialog.DohPickerDialog
import com.dralafen.HostChecker
import com.jalderen.limit.UserSession
import com.navigation.Navigator
import com.tormedex.tvd1.AppRun
import com.tormedex.tvd1.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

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

    /** J20: the code on screen, once confirmed as a phone would, signs the user in and the screen closes. */
    @Test
    fun loginConfirmedStoresUserAndCloses() = appRun().use { run ->
        val login = open(run, "user/login") as LoginActivity
        assertTrue(run.runUntil { login.binding.txtCode.text.matches(Regex("\\d+")) })
        assertTrue(run.server.confirmLogin(login.binding.txtCode.text.toString()))
        assertTrue(run.runUntil { login.isFinishing })
        assertTrue(UserSession.hasBindLogin())
        assertTrue(UserSession.token.isNotEmpty())
    }

    /** J21: a package bought while logged in gets an order QR, and the poll sees the payment the stand-in was told of. */
    @Test
    fun vipOrderPolledUntilPaid() = appRun().use { run ->
        val login = open(run, "user/login") as LoginActivity
        run.runUntil { run.server.pendingLogins().forEach { run.server.confirmLogin(it) }; login.isFinishing }
        val vip = open(run, "user/vip") as VipActivity
        assertTrue(run.runUntil { vip.binding.list.childCount > 0 })
        vip.binding.list.getChildAt(0).performClick()
        val payTypes = vip.payDialog.binding.list
        assertTrue(run.runUntil { payTypes.childCount > 0 })
        payTypes.getChildAt(0).performClick()
        assertTrue(run.runUntil { vip.orderId.isNotEmpty() && vip.binding.qrCode.isShown })
        assertTrue(run.server.setPaid(vip.orderId))
        assertTrue(run.runUntil {
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text == "支付成功"
        })
    }

    /** J22: on the main screen, a long press on the signed-in panel, once confirmed, signs the user out. */
    @Test
    fun logoutFromUserPanel() = appRun().use { run ->
        val login = open(run, "user/login")
        assertTrue(run.runUntil { run.server.pendingLogins().forEach { run.server.confirmLogin(it) }; login.isFinishing })
        run.start(run.launcherIntent())
        val main = run.start(run.nextStarted(60_000)!!)
        assertTrue(main.findViewById<View>(R.id.lyt_info).performLongClick())
        (ShadowDialog.getLatestDialog() as ConfirmDialog).confirmButton.performClick()
        assertTrue(run.runUntil { !UserSession.hasBindLogin() && main.findViewById<View>(R.id.lyt_user).isShown })
        assertEquals("已退出登录", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text)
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

    /** J25: a manual check finds the stand-in's update, and once confirmed its APK is downloaded, checked and handed to the installer. */
    @Test
    fun updateFromSettingsDownloadsAndOpensInstaller() = appRun().use { run ->
        val apk = ByteArray(50_000) { (it % 251).toByte() }
        run.server.setUpdate(999, "9.9.9", "新版本", false, apk)
        Navigator.openRoute(run.app, Uri.parse("setting/app?checkUpdate=1"))
        run.start(run.nextStarted()!!)
        assertTrue(run.runUntil { (ShadowDialog.getLatestDialog() as? ConfirmDialog)?.isShowing == true })
        (ShadowDialog.getLatestDialog() as ConfirmDialog).confirmButton.performClick()
        val install = run.nextStarted()!!
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(apk.contentEquals(File(run.app.filesDir, "update/" + install.data!!.lastPathSegment).readBytes()))
    }

    /** J24: a DoH line picked in its dialog is saved, shown, and a restart is offered; it stays after recreate. */
    @Test
    fun dohPickedIsSavedAndKept() = appRun().use { run ->
        Navigator.openRoute(run.app, Uri.parse("setting/app?selectDoh=1"))
        val controller = Robolectric.buildActivity(SettingActivity::class.java, run.nextStarted()!!).setup()
        controller.get().binding.setDoh.performClick()
        val picker = ShadowDialog.getLatestDialog() as DohPickerDialog
        val list = picker.contentBinding().list
        assertTrue(run.runUntil { list.childCount > 1 })
        val index = (0 until picker.adapter().size()).first { (picker.adapter().get(it) as Doh).id == "custom" }
        list.getChildAt(index).performClick()
        assertEquals("custom", DohManager.getDohId())
        assertTrue((ShadowDialog.getLatestDialog() as ConfirmDialog).messageView.text.startsWith("DOH已设置为"))
        val shown = controller.get().binding.dohTip.text.toString()
        controller.recreate()
        assertEquals(shown, controller.get().binding.dohTip.text.toString())
    }

    /** J26: about shows the app version. */
    @Test
    fun aboutShowsVersion() = appRun().use { run ->
        val about = open(run, "about")
        assertTrue(run.runUntil { run.texts(about.window.decorView).any { it.startsWith("当前版本 ") } })
    }

    /** J27 and J28: app install shows the Android version and text, feedback its article. */
    @Test
    fun appInstallAndFeedbackShowTheirContent() = appRun().use { run ->
        assertTrue(shows(run, open(run, "app/install"), "1.0.0", "手机扫码下载安卓版"))
        assertTrue(shows(run, open(run, "feedback"), "扫描二维码提交您的意见。"))
    }

    /** With the stand-in stopped, an error page's second button reads DOH设置 and opens the settings at the DoH row. */
    @Test
    fun errorPageOpensDohSetting() = appRun().use { run ->
        run.server.stop()
        val help = open(run, "help")
        assertTrue(run.runUntil { run.find(help.window.decorView, "DOH设置") != null })
        run.find(help.window.decorView, "DOH设置")!!.performClick()
        val setting = run.start(run.nextStarted()!!) as SettingActivity
        assertTrue(setting.binding.setDoh.hasFocus())
    }

    /** J29: help lists its categories and shows the selected article. */
    @Test
    fun helpShowsCategoriesAndArticle() = appRun().use { run ->
        val help = open(run, "help")
        assertTrue(shows(run, help, "如何播放", "如何登录"))
        assertTrue(run.runUntil { run.texts(help.window.decorView).any { it.contains("按确认键播放") } })
    }
}
