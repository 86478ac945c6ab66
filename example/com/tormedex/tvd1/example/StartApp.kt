package com.tormedex.tvd1.example

import android.content.Intent
import com.tormedex.tvd1.AppRun
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app as its host would: the backend stand-in on 127.0.0.1, the app's stored host lists
 * pointed at it, then the launcher activity named by the manifest and each activity the app starts
 * after it. Prints the visible texts of every screen it reaches. An example of the host's part, not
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
        }
    }
}
