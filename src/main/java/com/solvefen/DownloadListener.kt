package com.solvefen

/**
 * Told about a download: start, progress in percent, and cancel once it has ended either way.
 */
interface DownloadListener {
    fun start()

    fun onProgress(progress: Float)

    fun cancel()
}
