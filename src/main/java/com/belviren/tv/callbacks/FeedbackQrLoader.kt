package com.belviren.tv.callbacks

import android.graphics.Color
import com.K0.b
import com.belviren.tv.main.FeedbackActivity
import com.common.getTextFrom
import com.common.showToast
import com.dimens.toPixels
import com.tormedex.tvd1.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FeedbackQrLoader {

    suspend fun loadQrcode(activity: FeedbackActivity, qrcodeUrl: String) {

        // Encodes at 256 units, smaller than the 285 used by the install loaders, on IO.
        val qrcode = withContext(Dispatchers.IO) {
            b.b(qrcodeUrl, toPixels(activity.resources, 256), Color.BLACK)
        }

        // On a null bitmap the user only gets a toast, and iosQrcode keeps its previous image.
        if (qrcode == null) {
            showToast(activity, getTextFrom(activity, R.string.common_toast_qrcode_fail))
        } else {
            activity.getViewBinding().iosQrcode.setImageBitmap(qrcode)
        }
    }

}
