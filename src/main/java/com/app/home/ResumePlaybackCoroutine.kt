package com.app.home

import kotlinx.coroutines.delay

/**
 * Waits 1000 ms before resuming. If the calling coroutine is cancelled during the wait, the resume
 * is skipped.
 */
suspend fun VodPlayFragment.resumePlayback() {
    delay(1000)
    videoView?.resume()
}
