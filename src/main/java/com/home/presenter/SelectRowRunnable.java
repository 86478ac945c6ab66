/*
 * Captures a source holder and a position so that selecting that position in the holder's
 * sourceList can be run later through any API that accepts a Runnable.
 */
package com.home.presenter;

public final class SelectRowRunnable implements Runnable {
    public final SourceSectionPresenter.SourceViewHolder holder;
    public final int position;

    public SelectRowRunnable(SourceSectionPresenter.SourceViewHolder sourceViewHolder, int i) {
        this.holder = sourceViewHolder;
        this.position = i;
    }

    @Override
    public final void run() {
        SourceSectionPresenter.SourceViewHolder sourceViewHolder = this.holder;
        int i = this.position;
        // The position is used as given; it is not checked against the list size.
        sourceViewHolder.sourceList.setSelectedPosition(i);
    }
}
