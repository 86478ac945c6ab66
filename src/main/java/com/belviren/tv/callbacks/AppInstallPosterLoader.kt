/*
 * Encodes an app item's install URL as a 285 dp black QR bitmap on the IO dispatcher and shows it
 * in the activity's iosQrcode view, or toasts a failure message. The view update runs in the
 * caller's context after withContext returns, so callers should be on the main thread.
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

object AppInstallPosterLoader {

    suspend fun loadPoster(activity: AppInstallActivity, appItem: AppItem) {

        val qrcode = withContext(Dispatchers.IO) {
            val content = appItem.installUrl
            QrCodeEncoder.createQrBitmap(content, DimensionUtils.dpToPx(activity.resources, 285), Color.BLACK)
        }

        // A null bitmap leaves iosQrcode showing whatever it had before.
        if (qrcode == null) {
            Toasts.showText(StringResources.getTextFrom(activity, R.string.common_toast_qrcode_fail))
        } else {
            activity.viewBinding.iosQrcode.setImageBitmap(qrcode)
        }
    }

}
