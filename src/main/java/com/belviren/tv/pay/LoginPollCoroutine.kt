/*
 * Periodically refreshes the login code and the QR image on the login screen, waiting one interval
 * first and then between refreshes, until the given scope is no longer active.
 */
package com.belviren.tv.pay

import com.belviren.tv.user.LoginActivity
import com.dralafen.LogUtil
import com.jalderen.limit.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.max

suspend fun loginPollCoroutine(activity: LoginActivity, scope: CoroutineScope) {
    // The interval is at least two seconds: a configured 1 gives 2000 ms, and a configured 5 gives
    // 5000 ms.
    var interval: Long = max(2, AppConfig.instance.loginApiInterval) * 1000L

    if (!scope.isActive) return
    delay(interval)

    while (true) {
        LogUtil.logError("login isActive ======= ")
        activity.loadLoginCode()
        // 刷新二维码
        activity.loadQrCode()
        // The loop ends only through this check or through cancellation of the delay.
        if (!scope.isActive) return
        delay(interval)
    }
}
