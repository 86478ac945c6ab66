/*
 * Handles a click on a play source in the detail page. An unselected source is passed to the view
 * model's selectSource. Clicking the source that is already selected only refreshes playEvent and
 * leaves the selection as it is.
 */
package com.app.home;

import com.belviren.tv.video.VodDetailActivity;
import com.c.data.VodPlaySourcesItem;
import com.download.EventSignal;
import com.home.presenter.SourceSectionPresenter;

import org.jetbrains.annotations.NotNull;

public final class PlaySourceClickListener implements SourceSectionPresenter.SourceClickListener {
    public final VodDetailActivity activity;

    public PlaySourceClickListener(VodDetailActivity vodDetailActivity) {
        this.activity = vodDetailActivity;
    }

    @Override
    public void onSourceClick(@NotNull VodPlaySourcesItem vodPlaySourcesItem) {
        if (!vodPlaySourcesItem.getSelected()) {
            this.activity.getViewModel().selectSource(vodPlaySourcesItem);
        } else {
            EventSignal.refresh(this.activity.getViewModel().playEvent);
        }
    }
}
