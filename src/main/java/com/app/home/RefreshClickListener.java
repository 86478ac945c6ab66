/*
 * Retry handler for a TopicFragment: it shows the loading state first, then fetches again through
 * loadData(true).
 */
package com.app.home;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
    public final TopicFragment fragment;

    public RefreshClickListener(TopicFragment topicFragment) {
        this.fragment = topicFragment;
    }

    @Override
    public final void onClick(View view) {
        TopicFragment topicFragment = this.fragment;
        topicFragment.getStateHelper().showLoading();
        topicFragment.loadData(true);
    }
}
