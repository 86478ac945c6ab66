package com.belviren.tv.callbacks

import android.graphics.Color
import com.K0.b
import com.belviren.tv.main.AppInstallActivity
import com.c.data.AppItem
import com.common.getTextFrom
import com.common.showToast
import com.dimens.toPixels
import com.tormedex.tvd1.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppInstallQrLoader {

    suspend fun loadQrcode(activity: AppInstallActivity, appItem: AppItem) {

        // Encodes on the IO dispatcher. withContext then returns to the caller's context before
        // the view is touched.
        val qrcode = withContext(Dispatchers.IO) {
            val content = appItem.installUrl
            b.b(content, toPixels(activity.resources, 285), Color.BLACK)
        }

        // A null bitmap shows a toast and leaves apkQrcode unchanged.
        if (qrcode == null) {
            showToast(activity, getTextFrom(activity, R.string.common_toast_qrcode_fail))
        } else {
            activity.viewBinding.value.apkQrcode.setImageBitmap(qrcode)
        }
    }

}
