package com.tormedex.tvd1

import com.belviren.tv.main.MainActivity
import com.belviren.tv.main.SplashActivity
import com.jalderen.limit.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /** J1: the manifest's Application starts, the launcher is the splash, init data loads, then main. */
    @Test
    fun splashLoadsInitDataThenOpensMain() = AppRun().use { run ->
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val intent = run.launcherIntent()
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        val splash = run.start(intent)
        // The splash must already show some text beginning with "V " right after setup.
        assertTrue(run.texts(splash.window.decorView).any { it.startsWith("V ") })
        // Waits up to a minute for the splash to start the next activity.
        val next = run.nextStarted(60_000)
        assertTrue(AppConfig.initialized)
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }
}
