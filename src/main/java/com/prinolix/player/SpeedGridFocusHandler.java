/*
 * On each focus move in a grid, tells the controller's selection state, selects the episode group
 * whose range holds the focused position, and shows or hides the view's indicator.
 */
package com.prinolix.player;

import android.view.View;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;

import com.c.player.controller.XuTvBaseVodController;
import com.c.data.EpisodeGroupItem;
import com.c.ui.widget.IndicatorTextView;
import com.home.presenter.GroupSelectRunnable;
import com.selection.SelectionState;
import com.talnotix.listeners.ItemPresenter;

import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

/**
 * com/prinolix/player0
 */
public final class SpeedGridFocusHandler implements ItemPresenter.OnItemFocusListener {
    public final XuTvBaseVodController controller;

    public SpeedGridFocusHandler(XuTvBaseVodController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemFocusChanged(@NotNull View view, @NotNull Presenter.ViewHolder viewHolder, @NotNull Object item, boolean hasFocus, int position) {
        // The selection state hears every change, lost focus included.
        SelectionState selectionState = controller.selectionState;
        if (selectionState != null) selectionState.onFocusChanged(view, hasFocus);
        if (hasFocus) {
            // The group whose range holds the focused episode, or none.
            ArrayObjectAdapter groups = controller.getGroupAdapterHolder();
            Ref.IntRef groupPosition = new Ref.IntRef();
            groupPosition.element = -1;
            // There is no break, so where ranges overlap the last matching group wins; each item
            // must be an EpisodeGroupItem or the cast throws.
            for (int i = 0; i < groups.size(); i++) {
                EpisodeGroupItem group = (EpisodeGroupItem) groups.get(i);
                // Both ends are inclusive: with groups 0–29 and 30–59, position 35 gives group 1
                // and position 29 gives group 0.
                if (group.getStartPosition() <= position && group.getEndPosition() >= position) {
                    groupPosition.element = i;
                }
            }
            if (groupPosition.element >= 0) {
                // The selection runs later from groupGrid's queue, after this focus event.
                controller.groupGrid.post(new GroupSelectRunnable(controller, groupPosition, 1));
            }
        }
        if (view instanceof IndicatorTextView) {
            if (hasFocus) {
                ((IndicatorTextView) view).showIndicator();
            } else {
                ((IndicatorTextView) view).hideIndicator();
            }
        }
    }
}
