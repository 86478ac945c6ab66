/*
 * Polls the status of a VIP order on a growing delay schedule. On a confirmed payment it reloads
 * user info behind a loading dialog. If no attempt confirms the payment, it shows an expired-order
 * hint.
 */
package com.belviren.tv.pay

import com.api.ApiCache
import com.api.callWithDefaultScope
import com.app.network.ErrorHandler
import com.app.network.attachLoadingDialog
import com.belviren.tv.callbacks.MathLogHelper
import com.belviren.tv.user.VipActivity
import com.dralafen.LogUtil
import com.tormedex.tvd1.R
import com.l1.UserService
import com.util.Toasts
import com.jalderen.limit.UserSession
import kotlinx.coroutines.delay

suspend fun payCheckCoroutine(activity: VipActivity) {
    // These are the seconds to wait before each of the seven attempts, 175 seconds in total before
    // the expired hint.
    val interval = listOf(3, 5, 7, 10, 30, 60, 60)
    for (i in interval.indices) {
        delay(interval[i] * 1000L)
        // Request failures are logged and shown, and getOrNull then gives null, so the loop moves
        // on to the next attempt.
        kotlin.runCatching {
            val userService = ApiCache.create(UserService::class.java)
            userService.getOrderStatus(activity.orderId)
        }.onFailure {
            LogUtil.logError("http " + it.message)
            ErrorHandler.showError(it)
        }.getOrNull()?.takeIf { it.isSuccess && it.data!!.isSuccess }?.let {
            MathLogHelper.logMessage("payCheck ", interval[i], null, null, 6)
            // 请求处理成功，调用更新方法
            Toasts.showToast(activity, "支付成功")
            if (UserSession.instance.hasCreatedAt()) {
                val source = ApiCache.create(UserService::class.java).getUserInfo()
                    .callWithDefaultScope(onResult = UserInfoLoadedCallback(activity))
                source.finalizers.add(UserInfoSourceListener)
                source.attachLoadingDialog(
                    activity, false, activity.getString(R.string.common_loading)
                )
            } else {
                Toasts.showToast(activity, "用户信息异常，请联系客服")
            }
            // Returning stops the polling, so the expired hint never appears after a success.
            return
        }
        // This is reached only when the final attempt (i == 6) did not succeed.
        if (i == interval.size - 1) {
            // 请求最终仍然失败，提示订单超时、失败
            activity.updateHint("已失效，请重新选择支付方式")
        }
    }
}
