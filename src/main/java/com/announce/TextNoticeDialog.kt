package com.announce

import android.app.Activity
import android.view.Gravity
import com.dialog.BaseDialog
import com.dialog.dialogBox
import com.dialog.dialogButton
import com.dialog.dialogText

/**
 * An announcement shown as text. The button closes the notice and runs its action (opening the
 * announcement's link); back only closes it.
 */
class TextNoticeDialog(
    activity: Activity,
    title: String,
    subTitle: String,
    content: String,
    onConfirm: () -> Unit
) : BaseDialog(activity, 0, 2) {

    init {
        val box = dialogBox(activity)
        box.addView(dialogText(activity, title, 26f))
        if (subTitle.isNotEmpty()) {
            box.addView(dialogText(activity, subTitle, 18f))
        }
        box.addView(dialogText(activity, content, 20f).apply { gravity = Gravity.START })
        val button = dialogButton(activity, "知道了") { dismiss(); onConfirm() }
        box.addView(button)
        setContentView(box)
        setOnShowListener { button.requestFocus() }
    }
}
