package com.tormedex.tvd1

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dralafen.HostChecker
import com.stub.server.StubHosts
import com.stub.server.StubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The host's part in tests: the backend stand-in on 127.0.0.1, the app pointed at it, screens driven. */
class AppRun(val server: StubServer = StubServer()) : AutoCloseable {
    val app = RuntimeEnvironment.getApplication()

    init {
        server.start(0)
        StubHosts.pointAt(server.baseUrl())
        // The host store keeps the MMKV instance that an earlier test of this JVM opened: point it too.
        HostChecker.HostStore.lastLogic = server.baseUrl()
        HostChecker.HostStore.lastCache = server.baseUrl()
        // A failed call's last resort is the hosts the code holds: runs give it none, so no call leaves this machine.
        HostChecker.pendingUrls = mutableSetOf()
        HostChecker.failedUrls = mutableSetOf()
    }

    fun launcherIntent(): Intent {
        val name = app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0
        ).first().activityInfo.name
        return Intent(Intent.ACTION_MAIN).setClassName(app, name)
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** Runs the main looper (and the app's background work) until [done] holds or the wait is over. */
    fun runUntil(waitMs: Long = 20_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + waitMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    /** Runs until the app starts another activity, and returns its intent. */
    fun nextStarted(waitMs: Long = 20_000): Intent? {
        var next: Intent? = null
        runUntil(waitMs) { next = shadowOf(app).nextStartedActivity; next != null }
        return next
    }

    fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val out = ArrayList<String>()
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }

    /** The first visible view under [view] that shows exactly [text]. */
    fun find(view: View, text: String): View? =
        if (view.visibility != View.VISIBLE) null
        else if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    override fun close() = server.stop()
}
