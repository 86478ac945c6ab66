package com.belviren.tv.pay

import androidx.lifecycle.lifecycleScope
import com.app.network.CacheInterceptor
import com.belviren.tv.user.VipActivity
import com.c.data.Me
import com.c.data.XuSimpleResult
import com.dralafen.LogUtil
import com.jalderen.limit.UserSession
import kotlinx.coroutines.launch

/**
 * The user loaded after an order was paid: stored in the session, so the new VIP state shows
 * everywhere, then the VIP page closes 3 s later.
 */
class UserInfoLoadedCallback(private val activity: VipActivity) : (XuSimpleResult<Me>) -> Unit {
    override fun invoke(result: XuSimpleResult<Me>) {
        CacheInterceptor.logicFailCount = 0
        if (result.isSuccess) {
            UserSession.setCurrentMe(result.data)
            activity.lifecycleScope.launch { VipExitTask(activity).run() }
        }
    }
}

/** Runs when the user request after a payment has ended, whatever its outcome. */
object UserInfoSourceListener : () -> Unit {
    override fun invoke() {
        LogUtil.logError("pay user info end")
    }
}
