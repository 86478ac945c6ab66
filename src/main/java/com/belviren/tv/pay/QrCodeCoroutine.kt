/*
 * Encodes a payment order's URL into a QR bitmap on the IO dispatcher and shows it on the VIP
 * screen. When encoding yields null, it shows a failure toast and sets a hint asking the user to
 * choose another payment method.
 */
package com.belviren.tv.pay

import android.graphics.Color
import com.dimension.DimensionUtils
import com.galtevik.QrCodeEncoder
import com.belviren.tv.user.VipActivity
import com.c.data.PayOrder
import com.tormedex.tvd1.R
import com.util.StringResources
import com.util.Toasts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun qrCodeCoroutine(activity: VipActivity, order: PayOrder) {
    // The size is 350 dp converted to pixels for the screen density.
    val qrCode = withContext(Dispatchers.IO) {
        // 生成结果是bitmap
        QrCodeEncoder.createQrBitmap(
            order.url, DimensionUtils.dpToPx(activity.resources, 350), Color.BLACK
        )
    }
    if (qrCode != null) {
        // 成功生成二维码，显示二维码
        activity.binding.qrCode.setImageBitmap(qrCode)
    } else {
        // 生成二维码失败，显示错误提示，并提示重新选择支付方式
        Toasts.showToast(activity, StringResources.getTextFrom(
                activity, R.string.common_toast_qrcode_fail
            ))
        activity.updateHint("二维码加载异常，请重新选择支付方式\n或联系客服")
    }
}
