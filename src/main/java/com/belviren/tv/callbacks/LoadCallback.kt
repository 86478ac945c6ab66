package com.belviren.tv.callbacks

import com.belviren.tv.main.SplashActivity
import com.dralafen.LogUtil

/**
 * Runs when the init request is done, whether it succeeded or not: it ends the splash's wait for
 * resources (SplashLoader waits while launchCount is at most 300).
 */
internal class LoadCallback(private val activity: SplashActivity) : () -> Unit {
    override fun invoke() {
        LogUtil.logError("loadInit end")
        activity.launchCount = 301
    }
}
