package com.callbacks

import com.c.data.Me
import com.c.data.XuSimpleResult
import com.jalderen.limit.UserSession

/**
 * Keeps the user of a successful user-info reply as the session's current user.
 */
object UserInfoMapper : (XuSimpleResult<Me>) -> Unit {
    override fun invoke(result: XuSimpleResult<Me>) {
        if (result.isSuccess) {
            UserSession.setCurrentMe(result.data)
        }
    }
}
