/*
 * Drives UpdateManager with plain lambdas for verifying, fetching the update answer, downloading,
 * and reporting, then reads which outcome each answer reaches. check resets the three outcome
 * fields, starts one check, and idles the main looper until one of three things happens: an error,
 * an update request, a started installer, or ten seconds passing. The download counter is never
 * reset, so within one test it counts downloads across every call to check.
 */
package com.solvefen

import android.content.Intent
import android.os.Looper
import com.c.update.UpdateInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The update flow's branches: which answer ends in an error, which downloads before it asks. */
@RunWith(RobolectricTestRunner::class)
class UpdateManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dir = File(app.filesDir, "update")

    private var error: UpdateException? = null
    private var request: UpdateRequest? = null
    private var installer: Intent? = null
    /**
     * Lets a later check show that a file already saved under the hash's name is not downloaded
     * again.
     */
    private var downloads = 0

    /** Runs one check with the given answer; the download writes "apk", which verifies only if [goodApk]. */
    private fun check(info: UpdateInfo, goodApk: Boolean = true) {
        error = null
        request = null
        installer = null
        UpdateManager(
            app, dir, { file, _ -> goodApk && file.exists() },
            { error("no notification asked for") }, { info },
            { task -> downloads++; task.file().apply { parentFile!!.mkdirs() }.writeText("apk") },
            { request = it }, { error = it }
        ).checkAndHandle(false)
        val end = System.currentTimeMillis() + 10_000
        // Checks the fields between idles, and each pass also takes the next activity the app
        // started, so any of the three outcomes ends the wait.
        while (error == null && request == null && installer == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            installer = shadowOf(app).nextStartedActivity
            Thread.sleep(10)
        }
    }

    @Test
    fun refusalsEndInTheirCodes() {
        check(UpdateInfo(hasUpdate = false))
        assertEquals(1001, error?.code)
        check(UpdateInfo(hasUpdate = true, isIgnored = true))
        assertEquals(1002, error?.code)
        // Verification fails here only because goodApk is false, even though the download wrote
        // the file.
        check(UpdateInfo(hasUpdate = true, isIgnorable = false, hash = "h"), goodApk = false)
        assertEquals(4001, error?.code)
    }

    @Test
    fun unignorableUpdateIsDownloadedThenAskedFor() {
        check(UpdateInfo(hasUpdate = true, isIgnorable = false, hash = "h"))
        assertEquals(1, downloads)
        // Saved under the hash's name; the installer waits for the user's answer.
        assertTrue(request != null && installer == null && File(dir, "h.apk").exists())
        check(UpdateInfo(hasUpdate = true, isIgnorable = false, hash = "h"))
        assertEquals(1, downloads)
        assertTrue(request != null)
    }
}
