/*
 * Acts as the single shared dismiss callback for queued dialogs: any dismissal clears the queue's
 * current slot and immediately tries to show the next pending dialog.
 */
package com.dialog;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogQueue dialogQueue = DialogQueue.INSTANCE;
        DialogQueue.currentDialog = null;
        DialogQueue.showNext();
    }
}
