/*
 * Moves focus when the episode area gets a down key. If the group grid is shown, focus goes to the
 * view of its selected item; otherwise it goes to the episode tab.
 */
package com.brirotia.player.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.c.player.component.XuTvVodSetupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 聚焦已选中的分组项，分组网格不可见时聚焦集数选项卡
 */
public final class EpisodeKeyDownListener extends Lambda implements Function0 {
    public final XuTvVodSetupView setupView;

    public EpisodeKeyDownListener(XuTvVodSetupView view) {
        super(0);
        this.setupView = view;
    }

    @Override
    public Object invoke() {
        moveFocus();
        return Unit.INSTANCE;
    }

    public final void moveFocus() {
        // 0 is View.VISIBLE, so INVISIBLE and GONE both send focus to the episode tab.
        boolean groupVisible = setupView.groupGrid.getVisibility() == 0;
        if (groupVisible) {
            // 获取选中的分组项视图并聚焦
            RecyclerView.LayoutManager layoutManager = setupView.groupGrid.getLayoutManager();
            if (layoutManager != null) {
                // With no layout manager, or no view bound at the selected position, focus stays
                // where it is.
                View itemView = layoutManager.findViewByPosition(
                    setupView.groupGrid.getSelectedPosition());
                if (itemView != null) itemView.requestFocus();
            }
        } else {
            setupView.tabEpisode.requestFocus();
        }
    }
}
