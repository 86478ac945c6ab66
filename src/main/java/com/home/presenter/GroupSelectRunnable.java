package com.home.presenter;

import com.c.player.controller.XuTvBaseVodController;

/**
 * Posted task that selects a group in a group grid, either in the section holder or in the
 * controller.
 */
public final class GroupSelectRunnable implements Runnable {
    public final com.h4.z groupPosition;
    // 0: target is a SectionVodEpisodeViewHolder, otherwise an XuTvBaseVodController
    public final int mode;
    public final Object target;

    public GroupSelectRunnable(Object target, com.h4.z groupPosition, int mode) {
        this.mode = mode;
        this.target = target;
        this.groupPosition = groupPosition;
    }

    @Override
    public final void run() {
        // Mode 0 expects the section holder, and any other value expects the controller. A
        // mismatched target fails the cast.
        int i = this.mode;
        if (i == 0) {
            SectionVodEpisodePresenter.SectionVodEpisodeViewHolder sectionVodEpisodeViewHolder = (SectionVodEpisodePresenter.SectionVodEpisodeViewHolder) this.target;
            com.h4.z position = this.groupPosition;
            com.h4.m.f(sectionVodEpisodeViewHolder, "this$0");
            com.h4.m.f(position, "$groupPosition");
            // The position is read from groupPosition when the task runs, not when it is created.
            sectionVodEpisodeViewHolder.groupGrid.setSelectedPosition(position.element);
        } else {
            XuTvBaseVodController xuTvBaseVodController = (XuTvBaseVodController) this.target;
            com.h4.z position2 = this.groupPosition;
            int index = XuTvBaseVodController.INDEX;
            com.h4.m.f(xuTvBaseVodController, "this$0");
            com.h4.m.f(position2, "$groupPosition");
            xuTvBaseVodController.groupGrid.setSelectedPosition(position2.element);
        }
    }
}
