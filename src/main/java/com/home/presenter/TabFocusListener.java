package com.home.presenter;

import android.view.View;

import com.h4.m;

public final class TabFocusListener implements View.OnFocusChangeListener {

    public final MainTabPresenter.MainTabViewHolder viewHolder;

    public TabFocusListener(MainTabPresenter.MainTabViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    /**
     * The indicator follows focus: it is shown when the tab gains focus and hidden when it loses
     * focus.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        MainTabPresenter.MainTabViewHolder viewHolder = this.viewHolder;
        m.f(viewHolder, "$viewHolder");
        if (hasFocus) {
            viewHolder.tab.showIndicator();
        } else {
            viewHolder.tab.hideIndicator();
        }
    }
}
