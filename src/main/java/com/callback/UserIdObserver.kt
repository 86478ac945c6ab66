package com.callback

import androidx.lifecycle.Observer
import com.belviren.tv.user.VipActivity
import com.c.data.Me
import com.jalderen.limit.UserSession

/**
 * Follows the signed-in user on the VIP page, so the login link gives way to the help link once
 * the user signs in.
 */
class UserIdObserver(private val activity: VipActivity) : Observer<Me> {
    override fun onChanged(value: Me) {
        activity.updateLoginState(UserSession.instance.hasBindLogin())
    }
}
