/*
 * Click listener that puts the help activity's state helper into loading and then rebuilds the
 * screen by calling initLayout(true).
 */
package com.belviren.tv.callbacks;

import android.view.View;

import com.belviren.tv.main.HelpActivity;

public final class HelpClickListener implements View.OnClickListener {
    public final HelpActivity activity;

    @Override
    public final void onClick(View view) {
        HelpActivity activity = this.activity;
        activity.getStateHelper().showLoading();
        activity.initLayout(true);
    }

    public HelpClickListener(HelpActivity helpActivity) {
        this.activity = helpActivity;
    }
}
