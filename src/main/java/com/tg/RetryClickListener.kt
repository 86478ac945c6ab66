package com.tg

import android.view.View
import com.belviren.tv.main.TgActivity

/**
 * Retry button of the promotion page: shows the loading page, then loads the page again.
 */
class RetryClickListener(private val activity: TgActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.stateController.showLoading()
        activity.initLayout(true)
    }
}
