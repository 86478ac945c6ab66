/*
 * Shows the title indicator of a TopicTabPresenter holder while its tab has focus and hides it
 * when focus is lost; the view argument is not used.
 */
package com.home.presenter;

import android.view.View;

public final class GenreTabFocusListener implements View.OnFocusChangeListener {
    public final TopicTabPresenter.TopicTabViewHolder viewHolder;

    public GenreTabFocusListener(TopicTabPresenter.TopicTabViewHolder topicTabViewHolder) {
        this.viewHolder = topicTabViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        TopicTabPresenter.TopicTabViewHolder topicTabViewHolder = viewHolder;
        if (z) {
            topicTabViewHolder.titleView.showIndicator();
        } else {
            topicTabViewHolder.titleView.hideIndicator();
        }
    }
}
