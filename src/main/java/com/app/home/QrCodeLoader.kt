/*
 * Encodes the activity's qrcodeUrl into a black QR bitmap on the IO dispatcher, then shows it in
 * the activity's qrCode view, or shows a toast if encoding returns null.
 */
package com.app.home

import android.graphics.Color
import com.belviren.tv.video.TvConnectActivity
import com.util.Toasts
import com.galtevik.QrCodeEncoder
import com.dimension.DimensionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QrCodeLoader(
    private val activity: TvConnectActivity
) {
    suspend fun load() {
        // Only the encoding leaves the caller's context; the view is set after withContext
        // returns, back on the context load was called from.
        val bitmap = withContext(Dispatchers.IO) {
            // The side length is 232 dp converted to pixels for the current screen density.
            QrCodeEncoder.createQrBitmap(activity.qrcodeUrl, DimensionUtils.dpToPx(activity.resources, 232), Color.BLACK)
        }
        if (bitmap != null) {
            activity.binding.qrCode.setImageBitmap(bitmap)
        } else {
            Toasts.showText("二维码加载异常,请求尝试输入联播码")
        }
    }
}
