/*
 * Renders a QR code for a string into this image view. The code is encoded in a coroutine on the
 * view's own MainScope, running on the IO dispatcher, and the bitmap is set back on the main
 * thread. A call made while a load is running is dropped, and cancel() stops the scope, so loads
 * launched after it do not run.
 */
package com.c.ui.tv

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dimension.DimensionUtils
import com.galtevik.QrCodeEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class QRCodeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private val scope = MainScope()
    private var loading = false

    fun cancel() {
        scope.cancel()
    }

    /**
     * @param url 二维码生成的文字信息，如URL地址
     * @param size 二维码图片大小，DP
     */
    fun showQrCode(url: String, size: Int) = loadQrCode(url, size)

    fun loadQrCode(url: String, size: Int) {
        if (loading) {
            return
        }

        scope.launch(context = Dispatchers.IO) {
            try {
                loading = true

                // size is in dp; dpToPxInt turns it into the bitmap's pixel size.
                val qrSize = DimensionUtils.dpToPxInt(resources, size)
                val bitmap = QrCodeEncoder.createQrCode(url, qrSize, Color.BLACK)

                launch(Dispatchers.Main) {
                    setImageBitmap(bitmap)
                }
            } catch (throwable: Exception) {
                // failures are ignored, the image stays unchanged
            } finally {
                loading = false
            }
        }
    }
}
