package com.solvefen

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.BufferedInputStream
import java.io.InputStream

class DownloaderTest {
    @get:Rule
    val dir = TemporaryFolder()

    /** Hands out the data in chunks, sleeping pauseMs before each chunk after the first. */
    private class SlowStream(private val data: ByteArray, private val chunk: Int, private val pauseMs: Long) : InputStream() {
        private var pos = 0
        override fun read(): Int = if (pos < data.size) data[pos++].toInt() and 0xff else -1
        override fun read(b: ByteArray, off: Int, len: Int): Int {
            if (pos >= data.size) return -1
            if (pos > 0) Thread.sleep(pauseMs)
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
        // 50 chunks 2 ms apart: about 100 ms in all, while no single gap reaches 30 ms.
        Downloader.download(BufferedInputStream(SlowStream(data, 400, 2), 1), task)
        assertArrayEquals(data, task.file().readBytes())
    }

    @Test
    fun stalledDownloadFailsWith3007() {
        val task = DownloadTask("http://127.0.0.1/app.apk", dir.root, "abc")
        val error = runCatching {
            Downloader.download(BufferedInputStream(SlowStream(ByteArray(5000), 1000, 80), 1), task)
        }.exceptionOrNull()
        assertEquals(3007, (error as UpdateException).code)
    }
}
