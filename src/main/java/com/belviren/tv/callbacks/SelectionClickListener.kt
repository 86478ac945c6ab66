package com.belviren.tv.callbacks

import android.view.View
import com.belviren.tv.main.AppInstallActivity

/**
 * Retry button of the app install page: shows the loading page, then loads the install data again.
 */
class SelectionClickListener(private val activity: AppInstallActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.presenter.showLoading()
        activity.initLayout(true)
    }
}
