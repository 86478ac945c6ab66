package com.home.presenter;

/**
 * Posted task that selects a group in the section holder's group grid. It reads the position from
 * postPosition when it runs, not when it is created.
 */
public final class PostPositionRunnable implements Runnable {
    public final SectionVodEpisodePresenter.SectionVodEpisodeViewHolder owner;
    public final com.h4.z postPosition;

    public PostPositionRunnable(SectionVodEpisodePresenter.SectionVodEpisodeViewHolder sectionVodEpisodeViewHolder, com.h4.z postPosition) {
        this.owner = sectionVodEpisodeViewHolder;
        this.postPosition = postPosition;
    }

    @Override
    public final void run() {
        SectionVodEpisodePresenter.SectionVodEpisodeViewHolder sectionVodEpisodeViewHolder = this.owner;
        com.h4.z position = this.postPosition;
        com.h4.m.f(sectionVodEpisodeViewHolder, "this$0");
        com.h4.m.f(position, "$postPosition");
        sectionVodEpisodeViewHolder.groupGrid.setSelectedPosition(position.element);
    }
}
