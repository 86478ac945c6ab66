/*
 * Shows a message tab's extra layout (VISIBLE) while the tab is activated and sets it to GONE
 * otherwise; MsgTabPresenter registers one listener on each tab.
 */
package com.home.presenter;

import com.c.ui.widget.XuLinearLayout;

public final class MsgTabActivatedListener implements XuLinearLayout.OnActivatedStateChangedListener {
    public final MsgTabPresenter.MsgTabViewHolder viewHolder;

    public MsgTabActivatedListener(MsgTabPresenter.MsgTabViewHolder msgTabViewHolder) {
        this.viewHolder = msgTabViewHolder;
    }

    @Override
    public void onActivatedChanged(boolean z) {
        this.viewHolder.extLayout.setVisibility(z ? 0 : 8);
    }
}
