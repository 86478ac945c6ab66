/*
 * Runnable that, when run, requests focus for the tab grid of the main activity it was built with.
 */
package com.belviren.tv.callbacks;

import com.belviren.tv.main.MainActivity;

public final class FocusRunnable implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        this.activity.getTabGrid().requestFocus();
    }

    public FocusRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
