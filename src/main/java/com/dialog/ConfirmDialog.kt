/*
 * Builds a confirm dialog from views made in code, plus three helpers that other dialogs in this
 * package also call: a dark rounded box, a padded white label, and a button coloured by focus. The
 * dialog puts the message above a centred row with the confirm and cancel buttons. Confirm takes
 * focus when the dialog is shown. Each button dismisses the dialog before running its own action.
 */
package com.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Asks the user to confirm a message. The confirm button has focus when the dialog opens; each
 * button dismisses the dialog and then runs its action.
 */
class ConfirmDialog(
    context: Context,
    message: String,
    okText: String = "确定",
    cancelText: String = "取消",
    onCancel: () -> Unit = {},
    onConfirm: () -> Unit = {}
) : BaseDialog(context, 0, 2) {

    // For Java actions, which implement Function0 without a Unit result.
    constructor(context: Context, message: String, onConfirm: Function0<*>) :
        this(context, message, "确定", "取消", {}, { onConfirm() })

    val messageView: TextView
    val confirmButton: TextView
    val cancelButton: TextView

    init {
        val box = dialogBox(context)
        messageView = dialogText(context, message, 24f)
        box.addView(messageView)
        val buttons = LinearLayout(context).apply { gravity = Gravity.CENTER }
        // Dismiss comes before the action, so the dialog is already closing when the action runs,
        // even if the action throws.
        confirmButton = dialogButton(context, okText) { dismiss(); onConfirm() }
        cancelButton = dialogButton(context, cancelText) { dismiss(); onCancel() }
        buttons.addView(confirmButton)
        buttons.addView(cancelButton)
        box.addView(buttons)
        setContentView(box)
        // Focus is set once the dialog is shown, so the remote's OK key confirms by default.
        setOnShowListener { confirmButton.requestFocus() }
    }
}

/** A dark rounded vertical box that holds a dialog's views. */
internal fun dialogBox(context: Context): LinearLayout {
    // All box padding is 32 dp; at density 2 that is 64 px.
    val pad = (32 * context.resources.displayMetrics.density).toInt()
    return LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setPadding(pad, pad, pad, pad)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#FF22262E"))
            // The corner radius is half the padding, so 64 px of padding gives 32 px corners.
            cornerRadius = pad / 2f
        }
    }
}

internal fun dialogText(context: Context, text: CharSequence, sizeSp: Float): TextView {
    val pad = (12 * context.resources.displayMetrics.density).toInt()
    return TextView(context).apply {
        this.text = text
        textSize = sizeSp
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setPadding(pad, pad, pad, pad)
    }
}

/** A focusable button that turns from grey to blue while it has focus. */
internal fun dialogButton(context: Context, text: CharSequence, onClick: () -> Unit): TextView {
    val density = context.resources.displayMetrics.density
    val pad = (16 * density).toInt()
    // Each state's background is a fresh rounded shape with 8 dp corners.
    fun shape(color: String) = GradientDrawable().apply {
        setColor(Color.parseColor(color))
        cornerRadius = 8 * density
    }
    return dialogText(context, text, 20f).apply {
        isFocusable = true
        isFocusableInTouchMode = true
        // The minimum width keeps the short OK and cancel labels at the same button width.
        minWidth = (160 * density).toInt()
        background = StateListDrawable().apply {
            // A state list uses the first entry that matches, so the focused shape must come
            // before the empty catch-all state, or it would never show.
            addState(intArrayOf(android.R.attr.state_focused), shape("#FF2F7BFF"))
            addState(intArrayOf(), shape("#FF4A4F5A"))
        }
        // The value -2 is WRAP_CONTENT for both width and height. Margins are 16 dp at the left,
        // top and right, with none below.
        layoutParams = LinearLayout.LayoutParams(-2, -2).apply { setMargins(pad, pad, pad, 0) }
        setOnClickListener { onClick() }
    }
}
