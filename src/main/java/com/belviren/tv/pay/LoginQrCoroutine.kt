/*
 * Encodes the login activity's last QR URL into a bitmap on the IO dispatcher, then shows it or,
 * when encoding returns null, shows a toast.
 */
package com.belviren.tv.pay

import android.graphics.Color
import com.dimension.DimensionUtils
import com.galtevik.QrCodeEncoder
import com.belviren.tv.user.LoginActivity
import com.util.Toasts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loginQrCoroutine(activity: LoginActivity) {
    // Only the encoding runs on IO. The view update afterwards runs back on the caller's context.
    val qrCode = withContext(Dispatchers.IO) {
        // 生成结果是bitmap
        QrCodeEncoder.createQrBitmap(
            activity.lastQrcodeUrl, DimensionUtils.dpToPx(activity.resources, 357), Color.BLACK
        )
    }
    // Only a null result is treated as failure here. Exceptions thrown by the encoder propagate to
    // the caller.
    if (qrCode != null) {
        // 成功生成二维码，显示二维码
        activity.binding.imgQrcode.setImageBitmap(qrCode)
    } else {
        // 存在异常
        Toasts.showToast(activity, "登录二维码加载异常，请求尝试手机号登录")
    }
}
