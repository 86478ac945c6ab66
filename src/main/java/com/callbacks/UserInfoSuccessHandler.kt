package com.callbacks

import com.belviren.tv.main.MainActivity

/**
 * Once the user-info request is done, the top bar shows the session's user.
 */
class UserInfoSuccessHandler(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.refreshUserPanel()
    }
}
