/*
 * Reacts to focus moving across the episode grid of the setup panel. Each change first goes to the
 * panel's selection state, if it has one. When an episode gains focus, the listener scans the
 * group adapter for the group whose start and end range holds that position. If one is found, it
 * posts a GroupPositionFocusRunnable with that index on the group grid. It also shows or hides the
 * indicator of an IndicatorTextView item as focus comes and goes.
 */
package com.brirotia.player.listener;

import android.view.View;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.Presenter;

import com.c.player.component.XuTvVodSetupView;
import com.c.data.EpisodeGroupItem;
import com.c.ui.widget.IndicatorTextView;
import com.selection.SelectionState;
import com.talnotix.listeners.ItemPresenter;

import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

/**
 * com/brirotia/player/listener0
 */
public final class EpisodeFocusListener implements ItemPresenter.OnItemFocusListener {
    public final XuTvVodSetupView setupView;

    public EpisodeFocusListener(XuTvVodSetupView setupView) {
        this.setupView = setupView;
    }

    @Override
    public void onItemFocusChanged(@NotNull View view, @NotNull Presenter.ViewHolder viewHolder, @NotNull Object item, boolean hasFocus, int position) {
        SelectionState selectionState = setupView.selectionState;
        if (selectionState != null) selectionState.onFocusChanged(view, hasFocus);
        if (hasFocus) {
            // The group whose range holds the focused episode, or none.
            ArrayObjectAdapter groups = setupView.getGroupAdapter();
            // The found index is boxed in an IntRef so it can be handed to the posted runnable.
            Ref.IntRef groupPosition = new Ref.IntRef();
            groupPosition.element = -1;
            // The loop does not stop at the first match, so when ranges overlap the last matching
            // group wins. For example, groups 0–10 and 10–19 with position 10 give index 1.
            for (int i = 0; i < groups.size(); i++) {
                EpisodeGroupItem group = (EpisodeGroupItem) groups.get(i);
                if (group.getStartPosition() <= position && group.getEndPosition() >= position) {
                    groupPosition.element = i;
                }
            }
            // The index stays -1 when no range covers the position, and then nothing is posted.
            if (groupPosition.element >= 0) {
                setupView.groupGrid.post(new GroupPositionFocusRunnable(setupView, groupPosition));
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
