/*
 * Zero-argument Kotlin function used when the group grid is visible: it focuses the row view at
 * that grid's selected position. Otherwise it focuses the episode tab.
 */
package com.prinolix.player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.c.player.controller.XuTvBaseVodController;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FocusSelectedEpisodeAction extends Lambda implements Function0 {
    public final XuTvBaseVodController controller;
    public FocusSelectedEpisodeAction(XuTvBaseVodController controller) {
        super(0);
        this.controller = controller;
    }

    public final void perform() {

        // 0 is View.VISIBLE. Any other visibility sends focus to the episode tab.
        if (this.controller.groupGrid.getVisibility() == 0) {
            RecyclerView.LayoutManager layoutManager = this.controller.groupGrid.getLayoutManager();
            // If there is no layout manager, or the selected position has no laid-out view, this
            // yields null and focus is left unchanged.
            View view = layoutManager!=null ? layoutManager.findViewByPosition(controller.groupGrid.getSelectedPosition()) : null;
            if (view != null) {
                view.requestFocus();
            }
        } else {
            this.controller.tabEpisode.requestFocus();
        }

    }

    @Override
    public Object invoke() {
        this.perform();
        return Unit.INSTANCE;
    }
}
