/*
 * Keeps a process-wide first-in, first-out line of dialogs and shows them one at a time. enqueue
 * adds to pendingDialogs, showNext pops one only while currentDialog is empty, and DismissListener
 * clears currentDialog on dismissal and calls showNext again.
 */
package com.dialog;

import android.app.Dialog;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DialogQueue {
    public static final DialogQueue INSTANCE = null;
    @Nullable
    public static WeakReference<Dialog> currentDialog;
    @NotNull
    public static final LinkedList<Dialog> pendingDialogs = new LinkedList<>();

    // Shows the next queued dialog once no other queued dialog is showing.
    public static final void showNext() {
        // currentDialog is reset to null only by DismissListener, so the next dialog waits for the
        // current one's dismiss callback.
        if (currentDialog == null) {
            Dialog next = pendingDialogs.poll();
            if (next == null) {
                return;
            }
            currentDialog = new WeakReference<>(next);
            // Replaces any dismiss listener the dialog already had, so this dialog's dismissal is
            // what releases the queue.
            next.setOnDismissListener(DismissListener.INSTANCE);
            next.show();
        }
    }
}
