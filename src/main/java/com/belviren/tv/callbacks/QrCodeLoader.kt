/*
 * Encodes the given URL as a QR bitmap on the IO dispatcher, then shows it in the activity's
 * qrCode view, or shows a failure toast when encoding returns null.
 */
package com.belviren.tv.callbacks

import com.util.Toasts
import com.util.StringResources
import com.dimension.dpToPx
import android.graphics.Color
import com.belviren.tv.main.TgActivity
import com.tormedex.tvd1.R
import com.galtevik.QrCodeEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QrCodeLoader(
    private val activity: TgActivity,
    private val qrcodeUrl: String
) {
    suspend fun load() {
        val qrBitmap = withContext(Dispatchers.IO) {
            // The bitmap size is 200 dp converted to pixels for the device, drawn in black.
            QrCodeEncoder.createQrBitmap(qrcodeUrl, activity.resources.dpToPx(200), Color.BLACK)
        }
        if (qrBitmap != null) {
            activity.binding.qrCode.setImageBitmap(qrBitmap)
        } else {
            Toasts.showText(StringResources.getTextFrom(activity, R.string.common_toast_qrcode_fail))
        }
    }
}
