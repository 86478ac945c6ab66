/*
 * Value callback that ignores its value and makes the main activity's bar background visible. This
 * reverses the GONE state that the other activity callbacks set.
 */
package com.belviren.tv.callbacks;

import android.view.View;

import com.belviren.tv.main.MainActivity;
import com.observer.ValueCallback;

public final class ShowBarBgCallback implements ValueCallback {
    public final MainActivity activity;

    @Override
    public final void accept(Object obj) {
        View barBg = this.activity.getBarBg();
        barBg.setVisibility(View.VISIBLE);
    }

    public ShowBarBgCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
