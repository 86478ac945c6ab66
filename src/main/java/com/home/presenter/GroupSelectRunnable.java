/*
 * Sets a group grid's selection to the value held in a shared Kotlin IntRef, on a
 * SectionVodEpisodeViewHolder when mode is 0 or on an XuTvBaseVodController otherwise.
 */
package com.home.presenter;

import com.c.player.controller.XuTvBaseVodController;

public final class GroupSelectRunnable implements Runnable {
    /**
     * Its element is read only when run executes, so a write to the box after construction wins:
     * element 2 at construction, then 5 before run, selects 5.
     */
    public final kotlin.jvm.internal.Ref.IntRef groupPosition;
    // 0: target is a SectionVodEpisodeViewHolder, otherwise an XuTvBaseVodController
    public final int mode;
    /**
     * Cast by mode inside run; a target of the other type throws ClassCastException there.
     */
    public final Object target;

    public GroupSelectRunnable(Object target, kotlin.jvm.internal.Ref.IntRef groupPosition, int mode) {
        this.mode = mode;
        this.target = target;
        this.groupPosition = groupPosition;
    }

    @Override
    public final void run() {
        int i = this.mode;
        if (i == 0) {
            SectionVodEpisodePresenter.SectionVodEpisodeViewHolder sectionVodEpisodeViewHolder = (SectionVodEpisodePresenter.SectionVodEpisodeViewHolder) this.target;
            kotlin.jvm.internal.Ref.IntRef position = this.groupPosition;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sectionVodEpisodeViewHolder, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(position, "$groupPosition");
            sectionVodEpisodeViewHolder.groupGrid.setSelectedPosition(position.element);
        } else {
            XuTvBaseVodController xuTvBaseVodController = (XuTvBaseVodController) this.target;
            kotlin.jvm.internal.Ref.IntRef position2 = this.groupPosition;
            int index = XuTvBaseVodController.INDEX;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(xuTvBaseVodController, "this$0");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(position2, "$groupPosition");
            xuTvBaseVodController.groupGrid.setSelectedPosition(position2.element);
        }
    }
}
