package com.dialog

import android.content.Context
import android.widget.TextView
import com.c.ui.tv.QRCodeImageView

/**
 * Shows a link as a QR code with the link written below it; the caller fills both and shows it.
 */
class UpdateDialog(context: Context) : BaseDialog(context, 0, 2) {

    val qrCodeView = QRCodeImageView(context)
    val urlText: TextView

    init {
        val box = dialogBox(context)
        box.addView(dialogText(context, "手机扫码下载", 24f))
        val size = (360 * context.resources.displayMetrics.density).toInt()
        box.addView(qrCodeView, size, size)
        urlText = dialogText(context, "", 18f)
        box.addView(urlText)
        setContentView(box)
        setCanceledOnTouchOutside(true)
    }
}
