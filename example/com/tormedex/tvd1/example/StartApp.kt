package com.tormedex.tvd1.example

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.stub.server.StubHosts
import com.stub.server.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as its host would: the backend stand-in on 127.0.0.1, the app's stored host lists
 * pointed at it, then the launcher activity named by the manifest, and each activity the app starts
 * after it. Prints the visible texts of every screen it reaches. An example of the host's part, not
 * a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val server = StubServer()
        server.start(0)
        try {
            val app = RuntimeEnvironment.getApplication()
            StubHosts.pointAt(server.baseUrl())
            val launcher = app.packageManager.queryIntentActivities(
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0
            ).first().activityInfo.name
            var intent: Intent? = Intent(Intent.ACTION_MAIN).setClassName(app, launcher)
            var screens = 0
            while (intent != null && screens < MAX_SCREENS) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(cls, intent).setup().get()
                intent = runUntilNextScreen(activity)
                println("== ${cls.simpleName}")
                visibleTexts(activity.window.decorView).forEach { println("  $it") }
                screens++
            }
        } finally {
            server.stop()
        }
    }

    /** Runs the main looper until the activity starts another one, or until the wait is over. */
    private fun runUntilNextScreen(activity: Activity): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + WAIT_MS
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            app.nextStartedActivity?.let { return it }
            if (activity.isFinishing) break
            Thread.sleep(20)
        }
        return app.nextStartedActivity
    }

    private fun visibleTexts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val texts = ArrayList<String>()
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts.addAll(visibleTexts(view.getChildAt(i)))
        return texts
    }

    companion object {
        const val MAX_SCREENS = 3
        const val WAIT_MS = 15_000L
    }
}
