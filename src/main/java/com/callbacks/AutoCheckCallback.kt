package com.callbacks

import androidx.fragment.app.FragmentActivity
import com.dialog.ConfirmDialog
import com.solvefen.UpdateRequest

/**
 * Asks whether to install an available update; confirming starts the download and install.
 */
class AutoCheckCallback(private val activity: FragmentActivity) : (UpdateRequest) -> Unit {
    override fun invoke(request: UpdateRequest) {
        ConfirmDialog(activity, request.info.updateContent, onConfirm = { request.start() }).show()
    }
}
