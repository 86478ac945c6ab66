/*
 * Provides the block that the player page launches to resume playback. When it runs, the block
 * waits one second and then resumes the fragment's video view.
 */
package com.app.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** The resume as the player page launches it. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ResumePlaybackCoroutine(fragment: VodPlayFragment, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    { fragment.resumePlayback() }

suspend fun VodPlayFragment.resumePlayback() {
    // The one-second wait runs before resume is called.
    delay(1000)
    mVideoView.resume()
}
