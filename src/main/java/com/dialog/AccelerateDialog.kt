package com.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.c.ui.tv.QRCodeImageView
import java.util.Timer
import java.util.TimerTask

/**
 * Asks the user to check in by phone (the QR code) to unlock accelerated sources. The button runs
 * onConfirm, which re-checks the user. The task closes the dialog when the QR code has been shown
 * for QR_VALID_MILLIS without a successful check-in; a success cancels it first.
 */
class AccelerateDialog(context: Context, private val onConfirm: () -> Unit) : BaseDialog(context, 0, 2) {

    val qrCodeView = QRCodeImageView(context)
    val confirmButton: TextView
    @JvmField
    var task: TimerTask = newTask()
    private var timer = Timer()

    init {
        val box = dialogBox(context)
        box.addView(dialogText(context, "手机扫码签到后即可使用加速线路", 24f))
        val size = (266 * context.resources.displayMetrics.density).toInt()
        box.addView(qrCodeView, size, size)
        confirmButton = dialogButton(context, "我已签到") { onConfirm() }
        box.addView(confirmButton)
        setContentView(box)
        setOnShowListener {
            task.cancel()
            task = newTask()
            timer.cancel()
            timer = Timer()
            timer.schedule(task, QR_VALID_MILLIS)
        }
        setOnDismissListener {
            task.cancel()
            timer.cancel()
        }
    }

    private fun newTask(): TimerTask = object : TimerTask() {
        override fun run() {
            Handler(Looper.getMainLooper()).post { if (isShowing) dismiss() }
        }
    }

    private companion object {
        const val QR_VALID_MILLIS = 5 * 60 * 1000L
    }
}
