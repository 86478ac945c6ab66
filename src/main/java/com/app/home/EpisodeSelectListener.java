/*
 * Reacts to an episode picked in the detail page's episode section. It logs the episode title and
 * open flag, then either selects the episode through the activity's view model or re-signals the
 * play event.
 */
package com.app.home;

import com.belviren.tv.video.VodDetailActivity;
import com.c.data.VodEpisodeItem;
import com.dralafen.LogUtil;
import com.download.EventSignal;
import com.home.presenter.SectionVodEpisodePresenter;

import org.jetbrains.annotations.NotNull;

public final class EpisodeSelectListener implements SectionVodEpisodePresenter.EpisodeListener {
    public final VodDetailActivity activity;

    public EpisodeSelectListener(VodDetailActivity vodDetailActivity) {
        this.activity = vodDetailActivity;
    }

    @Override
    public void onEpisodeSelected(@NotNull VodEpisodeItem item) {
        LogUtil.logError(new StringBuilder("change ep ").append(item.getTitle()).append(" | ").append(item.getOpen()).toString(),
                null, null, 6);
        // An episode whose open flag is already set is not selected again; only playEvent is
        // refreshed.
        if (!item.getOpen()) {
            this.activity.getViewModel().selectEpisode(item);
        } else {
            EventSignal.refresh(this.activity.getViewModel().playEvent);
        }
    }
}
