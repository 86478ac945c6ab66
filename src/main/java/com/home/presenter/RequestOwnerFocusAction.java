/*
 * Kotlin Function0 that, when invoked, requests focus for a SectionVodEpisodeViewHolder's episode
 * grid and returns Unit.
 */
package com.home.presenter;

public final class RequestOwnerFocusAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SectionVodEpisodePresenter.SectionVodEpisodeViewHolder this$0;

    public RequestOwnerFocusAction(SectionVodEpisodePresenter.SectionVodEpisodeViewHolder sectionVodEpisodeViewHolder) {
        super(0);
        this.this$0 = sectionVodEpisodeViewHolder;
    }

    public final void requestOwnerFocus() {
        // The boolean result of requestFocus is dropped, so callers cannot tell whether focus
        // actually moved.
        this.this$0.episodeGrid.requestFocus();
    }

    @Override
    public Object invoke() {
        requestOwnerFocus();
        return kotlin.Unit.INSTANCE;
    }
}
