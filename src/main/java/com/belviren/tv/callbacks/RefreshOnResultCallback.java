/*
 * Value callback that ignores its value and asks the main activity to refresh its user panel each
 * time it is called.
 */
package com.belviren.tv.callbacks;

import com.belviren.tv.main.MainActivity;
import com.observer.ValueCallback;

public final class RefreshOnResultCallback implements ValueCallback {
    public final MainActivity activity;

    @Override
    public final void accept(Object obj) {
        this.activity.refreshUserPanel();
    }

    public RefreshOnResultCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
