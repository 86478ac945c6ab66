package com.belviren.tv.callbacks

import com.util.Toasts
import com.util.StringResources
import com.dimension.DimensionUtils
import android.graphics.Color
import com.galtevik.QrCodeEncoder
import com.belviren.tv.main.FeedbackActivity
import com.tormedex.tvd1.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FeedbackQrLoader {

    suspend fun loadQrcode(activity: FeedbackActivity, qrcodeUrl: String) {

        // Encodes at 256 units, smaller than the 285 used by the install loaders, on IO.
        val qrcode = withContext(Dispatchers.IO) {
            QrCodeEncoder.createQrBitmap(qrcodeUrl, DimensionUtils.dpToPx(activity.resources, 256), Color.BLACK)
        }

        // On a null bitmap the user only gets a toast, and the QR image keeps its previous image.
        if (qrcode == null) {
            Toasts.showText(StringResources.getTextFrom(activity, R.string.common_toast_qrcode_fail))
        } else {
            activity.viewBinding.qrcodeImage.setImageBitmap(qrcode)
        }
    }

}
