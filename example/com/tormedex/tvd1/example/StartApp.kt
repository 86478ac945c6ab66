package com.tormedex.tvd1.example

import android.content.Intent
import androidx.viewpager.widget.ViewPager
import com.tormedex.tvd1.AppRun
import com.tormedex.tvd1.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app as its host would: the backend stand-in on 127.0.0.1, the app's stored host lists
 * pointed at it, then the launcher activity named by the manifest and each activity the app starts
 * after it. Prints the visible texts of every screen it reaches, and of each tab's page on the main
 * screen. An example of the host's part, not
 * a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() = AppRun().use { run ->
        var intent: Intent? = run.launcherIntent()
        var screens = 0
        while (intent != null && screens++ < 3) {
            val activity = run.start(intent)
            intent = run.nextStarted(30_000)
            println("== ${activity.javaClass.simpleName}")
            run.texts(activity.window.decorView).forEach { println("  $it") }
            // On the main screen, each tab is chosen in turn and its page (the one in view) printed.
            val pager = activity.findViewById<ViewPager?>(R.id.pager) ?: continue
            for (tab in 0 until (pager.adapter?.count ?: 0)) {
                pager.setCurrentItem(tab, false)
                run.runUntil(5_000) { false }
                println("-- tab ${pager.adapter!!.getPageTitle(tab) ?: tab + 1}")
                (0 until pager.childCount).map { pager.getChildAt(it) }.filter { it.left == pager.scrollX }
                    .forEach { page -> run.texts(page).forEach { println("  $it") } }
            }
        }
    }
}
