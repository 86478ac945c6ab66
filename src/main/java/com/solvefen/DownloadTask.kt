package com.solvefen

import java.io.File

/**
 * One APK download into dir, kept as "<hash>.download" until it is complete. Listeners hear of its
 * progress at most every 500 ms; restartAt is the time of the last such report (0 between them),
 * so the reader's speed check does not count the time the listeners took.
 */
class DownloadTask(val url: String, private val dir: File?, private val hash: String) {

    val listeners = mutableListOf<DownloadListener>()

    @Volatile
    var isCancelled = false

    var restartAt = 0L
        private set

    private var downloaded = 0L
    private var total = 0L
    private var lastReport = 0L

    fun file() = File(dir, "$hash.download")

    /** The download starts with done bytes already in the file, and length more to come (-1 unknown). */
    fun start(done: Long, length: Long) {
        downloaded = done
        total = if (length < 0) -1 else done + length
        listeners.forEach { it.start() }
    }

    fun onRead(count: Int, time: Long) {
        downloaded += count
        restartAt = 0L
        if (total > 0 && time - lastReport >= 500) {
            lastReport = time
            listeners.forEach { it.onProgress(downloaded * 100f / total) }
            restartAt = time
        }
    }

    fun finish() {
        listeners.forEach { it.cancel() }
    }
}
