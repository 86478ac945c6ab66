package com.callbacks

import androidx.lifecycle.Observer
import com.belviren.tv.user.FavorActivity
import com.c.data.Me

/**
 * Reloads the favourites page whenever the signed-in user changes.
 */
class SessionObserver(private val activity: FavorActivity) : Observer<Me> {
    override fun onChanged(value: Me) {
        activity.initLayout(true)
    }
}
