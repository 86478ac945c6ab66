package com.callbacks

import android.content.Intent
import com.jalderen.limit.AppContext

/**
 * Restarts the app from its launcher activity in a fresh task, so new settings such as the DoH
 * line take effect.
 */
object RestartAppAction : () -> Unit {
    override fun invoke() {
        val context = AppContext.application
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
