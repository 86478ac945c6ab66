package com.dialog

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout

/**
 * The periodic reminder on the TV-connect page: tv_mute keeps watching (the reminder comes
 * back later), tv_continue leaves the page. Back counts as keep watching.
 */
class TipDialog(
    context: Context,
    tv_mute: () -> Any? = {},
    tv_continue: () -> Any? = {}
) : BaseDialog(context, 0, 2) {

    init {
        val box = dialogBox(context)
        box.addView(dialogText(context, "投屏播放中，是否继续观看？", 24f))
        val buttons = LinearLayout(context).apply { gravity = Gravity.CENTER }
        val muteButton = dialogButton(context, "继续观看") { dismiss() }
        buttons.addView(muteButton)
        buttons.addView(dialogButton(context, "退出") { setOnDismissListener(null); dismiss(); tv_continue() })
        box.addView(buttons)
        setContentView(box)
        setOnDismissListener { tv_mute() }
        setOnShowListener { muteButton.requestFocus() }
    }
}
