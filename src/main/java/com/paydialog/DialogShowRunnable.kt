package com.paydialog

/**
 * Posted when the pay dialog opens: moves focus onto its list.
 */
class DialogShowRunnable(private val dialog: PayDialog) : Runnable {
    override fun run() {
        dialog.binding.list.requestFocus()
    }
}
