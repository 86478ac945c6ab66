/*
 * Drives a message tab's title indicator from focus, showing it on gain and hiding it on loss;
 * MsgTabPresenter attaches one listener per holder to the tab layout.
 */
package com.home.presenter;

import android.view.View;

public final class MsgTabFocusListener implements View.OnFocusChangeListener {
    public final MsgTabPresenter.MsgTabViewHolder viewHolder;

    public MsgTabFocusListener(MsgTabPresenter.MsgTabViewHolder msgTabViewHolder) {
        this.viewHolder = msgTabViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        MsgTabPresenter.MsgTabViewHolder msgTabViewHolder = viewHolder;
        if (z) {
            msgTabViewHolder.titleView.showIndicator();
        } else {
            msgTabViewHolder.titleView.hideIndicator();
        }
    }
}
