package com.countdown

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Counts down from seconds, one a second: onTick gets each remaining count above zero, then
 * onFinish runs. Both run on the main thread.
 */
class CountdownCoroutine(
    private val seconds: Long,
    private val onTick: (Long) -> Unit,
    private val onFinish: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var left = seconds
        while (left > 0) {
            delay(1000L)
            left--
            if (left > 0) withContext(Dispatchers.Main) { onTick(left) }
        }
        withContext(Dispatchers.Main) { onFinish() }
    }
}
