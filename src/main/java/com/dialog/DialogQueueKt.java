/*
 * Adds a dialog that is not yet showing to the end of the shared queue, and shows it immediately
 * if no queued dialog is currently up.
 */
package com.dialog;

import android.app.Dialog;

import org.jetbrains.annotations.NotNull;

public final class DialogQueueKt {
    public static final void enqueue(@NotNull Dialog dialog) {
        DialogQueue dialogQueue = DialogQueue.INSTANCE;
        // A dialog already on screen is skipped. The same unshown dialog enqueued twice is queued
        // twice.
        if (dialog.isShowing()) {
            return;
        }
        DialogQueue.pendingDialogs.offer(dialog);
        DialogQueue.showNext();
    }
}
