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

object AppInstallPosterLoader {

    suspend fun loadPoster(activity: AppInstallActivity, appItem: AppItem) {

        // Same 285-unit QR encoding of installUrl as AppInstallQrLoader, run on IO.
        val qrcode = withContext(Dispatchers.IO) {
            val content = appItem.installUrl
            b.b(content, toPixels(activity.resources, 285), Color.BLACK)
        }

        // A null bitmap shows a toast and leaves iosQrcode unchanged.
        if (qrcode == null) {
            showToast(activity, getTextFrom(activity, R.string.common_toast_qrcode_fail))
        } else {
            activity.viewBinding.value.iosQrcode.setImageBitmap(qrcode)
        }
    }

}
