/*
 * Launches a coroutine in the receiver scope that encodes url as a black QR bitmap sized from size
 * in dp and shows it in the state view's image with padding and a rounded background. If encoding
 * returns null or anything throws, the image falls back to resId with no background.
 */
package com.sytelin

import com.dralafen.LogUtil
import android.graphics.Color
import androidx.core.view.setPadding
import com.dimension.DimensionUtils
import com.galtevik.QrCodeEncoder
import com.c.ui.state.SimpleStateView
import com.tormedex.tvd1.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CoroutineScope.loadQrCode(
    simpleStateView: SimpleStateView,
    url: String,
    size: Int,
    resId: Int
) = launch {
    // Returns early if the scope is already cancelled when the body starts.
    if (!isActive) return@launch
    try {
        val bitmap = QrCodeEncoder.createQrCode(
            url, DimensionUtils.dpToPx(
                simpleStateView.resources, size
            ), Color.BLACK
        )

        // View updates are switched to the main dispatcher, since the encoding above runs on
        // whatever dispatcher the receiver scope uses.
        withContext(Dispatchers.Main) {
            if (bitmap != null) {
                simpleStateView.vImage.setPadding(DimensionUtils.dpToPx(simpleStateView.resources,20))
                simpleStateView.vImage.setBackgroundResource(R.drawable.appd_bg_round8dp)
                simpleStateView.vImage.setImageBitmap(bitmap)
            } else {
                // Resource 0 clears the rounded frame so the fallback icon shows without it.
                simpleStateView.vImage.setBackgroundResource(0)
                simpleStateView.vImage.setImageResource(resId)
            }
        }
    } catch (e: Exception) {
        // Any failure, in encoding or in the view updates, is logged and ends in the same fallback
        // as a null bitmap.
        LogUtil.logError("fail qrcode ${e.message}")
        withContext(Dispatchers.Main) {
            simpleStateView.vImage.setBackgroundResource(0)
            simpleStateView.vImage.setImageResource(resId)
        }
    }
}
