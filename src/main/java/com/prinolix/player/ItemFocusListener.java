/*
 * Item focus listener for the controller's presenters, with three steps on each focus change. It
 * forwards the view and flag to the controller's SelectionState when one is set. On gaining focus
 * it posts a FocusGroupRunnable carrying the item position to the group grid. For
 * IndicatorTextView items it shows the indicator on focus and hides it on blur.
 */
package com.prinolix.player;

import android.view.View;

import androidx.leanback.widget.Presenter;

import com.c.player.controller.XuTvBaseVodController;
import com.c.ui.widget.IndicatorTextView;
import com.home.presenter.FocusGroupRunnable;
import com.talnotix.listeners.ItemPresenter;
import com.selection.SelectionState;

import org.jetbrains.annotations.NotNull;

public final class ItemFocusListener implements ItemPresenter.OnItemFocusListener {
    public final XuTvBaseVodController controller;
    public ItemFocusListener(XuTvBaseVodController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemFocusChanged(@NotNull View view, @NotNull Presenter.ViewHolder viewHolder, @NotNull Object item, boolean hasFocus, int position) {
        SelectionState selectionState = this.controller.selectionState;
        // selectionState may be null. In that case only the posting and indicator steps run.
        if (selectionState != null) {
            selectionState.onFocusChanged(view, hasFocus); }

        if (hasFocus) {
            XuTvBaseVodController controller = this.controller;
            // Posting puts the runnable on the grid's message queue, so it runs after the current
            // focus callback returns rather than inside it.
            controller.groupGrid.post(new FocusGroupRunnable(controller, position, 1));
        }

        if (view instanceof IndicatorTextView) {
            if (hasFocus) {
                ((IndicatorTextView)view).showIndicator();
            } else {
                ((IndicatorTextView)view).hideIndicator();
            }
        }

    }
}
