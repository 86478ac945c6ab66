/*
 * Handles an up key in the episode area by focusing the group grid when it is visible and the
 * episode grid otherwise.
 */
package com.brirotia.player.listener;

import com.c.player.component.XuTvVodSetupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 聚焦可见的分组网格，否则聚焦集数网格
 */
public final class EpisodeKeyUpListener extends Lambda implements Function0 {
    public final XuTvVodSetupView setupView;

    public EpisodeKeyUpListener(XuTvVodSetupView view) {
        super(0);
        this.setupView = view;
    }

    @Override
    public Object invoke() {
        moveFocus();
        return Unit.INSTANCE;
    }

    public final void moveFocus() {
        // Only VISIBLE (0) counts; an invisible or gone group grid hands focus to the episode
        // grid.
        boolean groupVisible = setupView.groupGrid.getVisibility() == 0;
        if (groupVisible) {
            setupView.groupGrid.requestFocus();
        } else {
            setupView.episodeGrid.requestFocus();
        }
    }
}
