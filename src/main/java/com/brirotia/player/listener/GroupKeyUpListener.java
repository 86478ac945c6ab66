/*
 * Up-key action for the group grid: moves focus to the episode grid of the setup view given at
 * construction.
 */
package com.brirotia.player.listener;

import com.c.player.component.XuTvVodSetupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 聚焦集数网格
 */
public final class GroupKeyUpListener extends Lambda implements Function0 {
    public final XuTvVodSetupView setupView;

    public GroupKeyUpListener(XuTvVodSetupView view) {
        super(0);
        this.setupView = view;
    }

    @Override
    public Object invoke() {
        moveFocus();
        return Unit.INSTANCE;
    }

    public final void moveFocus() {
        // Unconditional; group grid visibility is not checked here.
        setupView.episodeGrid.requestFocus();
    }
}
