package com.callbacks

import android.view.View
import com.belviren.tv.user.FavorActivity

/**
 * Retry button of the favourites page: shows the loading page, then reloads the list.
 */
class RetryClickListener(private val activity: FavorActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.showLoading()
        activity.initLayout(true)
    }
}
