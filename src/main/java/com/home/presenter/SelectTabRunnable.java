/*
 * Deferred task that, when run, sets the selected position of a week view holder's grid to the
 * position captured at construction.
 */
package com.home.presenter;

import kotlin.jvm.internal.Intrinsics;

public final class SelectTabRunnable implements Runnable {
    public final SectionBlockWeekPresenter.SectionBlockWeekViewHolder owner;
    /**
     * Captured once, so later changes elsewhere do not change which position gets selected.
     */
    public final int position;

    public SelectTabRunnable(SectionBlockWeekPresenter.SectionBlockWeekViewHolder sectionBlockWeekViewHolder, int position) {
        this.owner = sectionBlockWeekViewHolder;
        this.position = position;
    }

    @Override
    public final void run() {
        SectionBlockWeekPresenter.SectionBlockWeekViewHolder viewHolder = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        viewHolder.weekGrid.setSelectedPosition(position);
    }
}
