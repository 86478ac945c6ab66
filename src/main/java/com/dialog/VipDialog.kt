package com.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

/**
 * Offers VIP when a source is for members only. The caller sets the title; the button closes the
 * dialog and runs onConfirm.
 */
class VipDialog(context: Context, onConfirm: () -> Unit = {}) : BaseDialog(context, 0, 2) {

    class Binding(val root: View, val title: TextView, val confirmButton: TextView)

    val binding: Binding

    init {
        val box = dialogBox(context)
        val title = dialogText(context, "", 26f)
        box.addView(title)
        box.addView(dialogText(context, "4K画质 · 全球线路 · 无限观看", 18f))
        val confirmButton = dialogButton(context, "立即开通") { dismiss(); onConfirm() }
        box.addView(confirmButton)
        binding = Binding(box, title, confirmButton)
        setContentView(box)
        setOnShowListener { confirmButton.requestFocus() }
    }
}
