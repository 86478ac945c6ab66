/*
 * Sets a SectionVodEpisodeViewHolder's group grid selection to the value in a shared Kotlin
 * IntRef, which is read when run executes rather than at construction.
 */
package com.home.presenter;

public final class PostPositionRunnable implements Runnable {
    public final SectionVodEpisodePresenter.SectionVodEpisodeViewHolder owner;
    /**
     * Shared box whose element at run time is what gets selected: if it holds 0 when built but 3
     * by the time run executes, group 3 is selected.
     */
    public final kotlin.jvm.internal.Ref.IntRef postPosition;

    public PostPositionRunnable(SectionVodEpisodePresenter.SectionVodEpisodeViewHolder sectionVodEpisodeViewHolder, kotlin.jvm.internal.Ref.IntRef postPosition) {
        this.owner = sectionVodEpisodeViewHolder;
        this.postPosition = postPosition;
    }

    @Override
    public final void run() {
        SectionVodEpisodePresenter.SectionVodEpisodeViewHolder sectionVodEpisodeViewHolder = this.owner;
        kotlin.jvm.internal.Ref.IntRef position = this.postPosition;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sectionVodEpisodeViewHolder, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(position, "$postPosition");
        sectionVodEpisodeViewHolder.groupGrid.setSelectedPosition(position.element);
    }
}
