/*
 * Encodes an app item's install URL as a 285 dp black QR bitmap off the main thread and shows it
 * in the apkQrcode view, or toasts a failure message. Only the encoding runs on IO; the image is
 * set in the caller's context, which must be able to touch views.
 */
package com.belviren.tv.callbacks

import com.util.Toasts
import com.util.StringResources
import com.dimension.DimensionUtils
import android.graphics.Color
import com.galtevik.QrCodeEncoder
import com.belviren.tv.main.AppInstallActivity
import com.c.data.AppItem
import com.tormedex.tvd1.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppInstallQrLoader {

    suspend fun loadQrcode(activity: AppInstallActivity, appItem: AppItem) {

        val qrcode = withContext(Dispatchers.IO) {
            val content = appItem.installUrl
            QrCodeEncoder.createQrBitmap(content, DimensionUtils.dpToPx(activity.resources, 285), Color.BLACK)
        }

        // On failure apkQrcode keeps its previous bitmap.
        if (qrcode == null) {
            Toasts.showText(StringResources.getTextFrom(activity, R.string.common_toast_qrcode_fail))
        } else {
            activity.viewBinding.apkQrcode.setImageBitmap(qrcode)
        }
    }

}
