/*
 * Sets a SectionVodEpisodeViewHolder's episode grid selection to a position fixed at construction.
 */
package com.home.presenter;

public final class SelectPositionRunnable implements Runnable {
    public final SectionVodEpisodePresenter.SectionVodEpisodeViewHolder owner;
    /**
     * A plain int copied at construction, unlike the IntRef runnables, so later changes elsewhere
     * never alter what run selects.
     */
    public final int position;

    public SelectPositionRunnable(SectionVodEpisodePresenter.SectionVodEpisodeViewHolder sectionVodEpisodeViewHolder, int i) {
        this.owner = sectionVodEpisodeViewHolder;
        this.position = i;
    }

    @Override
    public final void run() {
        SectionVodEpisodePresenter.SectionVodEpisodeViewHolder sectionVodEpisodeViewHolder = this.owner;
        int i = this.position;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sectionVodEpisodeViewHolder, "this$0");
        sectionVodEpisodeViewHolder.episodeGrid.setSelectedPosition(i);
    }
}
