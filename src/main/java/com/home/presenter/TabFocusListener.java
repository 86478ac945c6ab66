/*
 * Listener shared by two tab presenters, with one constructor for each holder type. Focus changes
 * show or hide a main tab's indicator, and activated-state changes show or hide a topic tab's
 * subtitle. Each instance fills only the holder field its constructor sets, so it has to be
 * registered for the callback that matches that holder.
 */
package com.home.presenter;

import android.view.View;

import com.c.ui.widget.XuLinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class TabFocusListener implements View.OnFocusChangeListener, XuLinearLayout.OnActivatedStateChangedListener {

    public final MainTabPresenter.MainTabViewHolder viewHolder;
    public final TopicTabPresenter.TopicTabViewHolder topicViewHolder;

    public TabFocusListener(MainTabPresenter.MainTabViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        this.topicViewHolder = null;
    }

    public TabFocusListener(TopicTabPresenter.TopicTabViewHolder holder) {
        this.viewHolder = null;
        this.topicViewHolder = holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        MainTabPresenter.MainTabViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        if (hasFocus) {
            viewHolder.tab.showIndicator();
        } else {
            viewHolder.tab.hideIndicator();
        }
    }

    @Override // com.c.ui.widget.XuLinearLayout.OnActivatedStateChangedListener
    public void onActivatedChanged(boolean activated) {
        // Activated gives VISIBLE (0); otherwise the subtitle is GONE (8).
        this.topicViewHolder.subtitleView.setVisibility(activated ? 0 : 8);
    }
}
