/*
 * Moves an episode grid's selection to the start position of an episode group, in a
 * SectionVodEpisodeViewHolder when mode is 0 or in an XuTvBaseVodController for any other mode.
 * Both branches clamp a negative start to 0, log the new and the current positions, then set the
 * selection.
 */
package com.home.presenter;

import com.c.data.EpisodeGroupItem;
import com.c.player.controller.XuTvBaseVodController;
import com.dralafen.LogUtil;

public final class GroupFocusRunnable implements Runnable {
    /**
     * Group whose start position is read when run executes, not at construction.
     */
    public final EpisodeGroupItem group;
    // 0: target is a SectionVodEpisodeViewHolder, otherwise an XuTvBaseVodController
    public final int mode;
    /**
     * Cast by mode inside run, so pairing a mode with the wrong target type throws
     * ClassCastException only when run executes.
     */
    public final Object target;

    public GroupFocusRunnable(EpisodeGroupItem episodeGroupItem, Object target, int mode) {
        this.mode = mode;
        this.group = episodeGroupItem;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        // Fallback for a negative start: a getStartPosition() of -1 selects 0, while 12 selects
        // 12.
        int position = 0;
        if (mode != 0) {
            EpisodeGroupItem episodeGroupItem = this.group;
            XuTvBaseVodController xuTvBaseVodController = (XuTvBaseVodController) this.target;
            int index = XuTvBaseVodController.INDEX;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(episodeGroupItem, "$vodEpisodeGroup");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(xuTvBaseVodController, "this$0");
            int startPosition = episodeGroupItem.getStartPosition();
            if (startPosition >= 0) {
                position = startPosition;
            }
            // Logged before setSelectedPosition, so the second number is the selection about to be
            // replaced.
            LogUtil.logError("control-focusGroup = toEp - " + position + " | " + xuTvBaseVodController.episodeGrid.getSelectedPosition(), null, null, 6);
            xuTvBaseVodController.episodeGrid.setSelectedPosition(position);
        } else {
            EpisodeGroupItem episodeGroupItem2 = this.group;
            SectionVodEpisodePresenter.SectionVodEpisodeViewHolder sectionVodEpisodeViewHolder = (SectionVodEpisodePresenter.SectionVodEpisodeViewHolder) this.target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(episodeGroupItem2, "$vodEpisodeGroup");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sectionVodEpisodeViewHolder, "this$0");
            int startPosition = episodeGroupItem2.getStartPosition();
            if (startPosition >= 0) {
                position = startPosition;
            }
            LogUtil.logError("section-focusGroup = toEp - " + position + " | " + sectionVodEpisodeViewHolder.episodeGrid.getSelectedPosition(), null, null, 6);
            sectionVodEpisodeViewHolder.episodeGrid.setSelectedPosition(position);
        }
    }
}
