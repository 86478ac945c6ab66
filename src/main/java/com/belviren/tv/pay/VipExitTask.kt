/*
 * Waits three seconds in the calling coroutine, then finishes the given VipActivity.
 */
package com.belviren.tv.pay

import com.belviren.tv.user.VipActivity
import kotlinx.coroutines.delay

class VipExitTask(private val activity: VipActivity) {

    /**
     * 延迟 3s
     */
    suspend fun run() {
        delay(3000L)
        activity.finish()
    }
}
