package com.home

import android.view.View
import com.belviren.tv.video.TvConnectActivity

/**
 * Retry button of the TV connect page: shows the loading page, then asks for a connect code again.
 */
class RetryClickListener(private val activity: TvConnectActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.getStateConfig().showLoading()
        activity.initLayout(true)
    }
}
