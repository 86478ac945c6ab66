package com.belviren.tv.callbacks

import android.graphics.Color
import com.belviren.tv.main.TgActivity
import com.dimension.toPixels
import com.tormedex.tvd1.R
import com.galtevik.QrCodeEncoder
import com.ui.getTextFrom
import com.ui.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QrCodeLoader(
    private val activity: TgActivity,
    private val qrcodeUrl: String
) {
    suspend fun load() {
        // Encoding runs on IO, with the 200 size converted through toPixels first.
        val qrBitmap = withContext(Dispatchers.IO) {
            QrCodeEncoder.encode(qrcodeUrl, activity.resources.toPixels(200), Color.BLACK)
        }
        // A null bitmap shows a toast instead of an image.
        if (qrBitmap != null) {
            activity.binding.qrImage.setImageBitmap(qrBitmap)
        } else {
            activity.showToast(activity.getTextFrom(R.string.common_toast_qrcode_fail))
        }
    }
}
