package com.home.presenter;

import com.c.ui.widget.XuLinearLayout;

/**
 * Copies the tab's activated state onto its subtitle: visible (0) when activated, gone (8)
 * otherwise.
 */
public final class TabFocusListener implements XuLinearLayout.OnActivatedStateChangedListener {
    public final TopicTabPresenter.TopicTabViewHolder viewHolder;

    public TabFocusListener(TopicTabPresenter.TopicTabViewHolder holder) {
        this.viewHolder = holder;
    }

    @Override // com.c.ui.widget.XuLinearLayout.OnActivatedStateChangedListener
    public void onActivatedChanged(boolean activated) {
        this.viewHolder.subtitleView.setVisibility(activated ? 0 : 8);
    }
}
