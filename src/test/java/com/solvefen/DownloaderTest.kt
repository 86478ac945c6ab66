package com.solvefen

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.io.BufferedInputStream
import java.io.InputStream
import java.time.Duration

// The downloader's package is instrumented, so its clock is the device's.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.solvefen"])
class DownloaderTest {
    @get:Rule
    val dir = TemporaryFolder()

    /** Hands out the data in chunks, the device clock moving on pauseMs before each chunk after the first. */
    private class SlowStream(private val data: ByteArray, private val chunk: Int, private val pauseMs: Long) : InputStream() {
        private var pos = 0
        override fun read(): Int = if (pos < data.size) data[pos++].toInt() and 0xff else -1
        override fun read(b: ByteArray, off: Int, len: Int): Int {
            if (pos >= data.size) return -1
            if (pos > 0) ShadowSystemClock.advanceBy(Duration.ofMillis(pauseMs))
            val n = minOf(chunk, len, data.size - pos)
            System.arraycopy(data, pos, b, off, n)
            pos += n
            return n
        }
    }

    @Test
    fun steadyDownloadLongerThanTheSpeedWindowCompletes() {
        val data = ByteArray(20_000) { it.toByte() }
        val task = DownloadTask("http://127.0.0.1/app.apk", dir.root, "abc")
        // 50 chunks a second apart, as on a slow line: no single gap reaches the 30 s stall limit.
        Downloader.download(BufferedInputStream(SlowStream(data, 400, 1000), 1), task)
        assertArrayEquals(data, task.file().readBytes())
    }

    @Test
    fun stalledDownloadFailsWith3007() {
        val task = DownloadTask("http://127.0.0.1/app.apk", dir.root, "abc")
        val error = runCatching {
            Downloader.download(BufferedInputStream(SlowStream(ByteArray(5000), 1000, 31_000), 1), task)
        }.exceptionOrNull()
        assertEquals(3007, (error as UpdateException).code)
    }
}
