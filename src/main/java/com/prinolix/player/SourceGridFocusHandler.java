/*
 * Hands a clicked play-source item from a grid to the vod select listener of the controller it was
 * built with.
 */
package com.prinolix.player;

import android.view.View;

import androidx.leanback.widget.Presenter;

import com.c.player.controller.XuTvBaseVodController;
import com.c.data.VodPlaySourcesItem;
import com.talnotix.listeners.ItemPresenter;

import org.jetbrains.annotations.NotNull;

/**
 * A clicked source goes to the controller's select listener.
 */
public final class SourceGridFocusHandler implements ItemPresenter.OnItemClickListener {
    public final XuTvBaseVodController controller;

    public SourceGridFocusHandler(XuTvBaseVodController controller) {
        this.controller = controller;
    }

    /**
     * The listener is read from the controller on each click, so one set later is still used.
     */
    @Override
    public void onItemClicked(@NotNull View view, @NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        // Items of any other type are ignored.
        if (item instanceof VodPlaySourcesItem) {
            XuTvBaseVodController.OnVodSelectListener listener = controller.getVodSelectListener();
            // With no listener set, the click does nothing.
            if (listener != null) listener.onSourceSelected((VodPlaySourcesItem) item);
        }
    }
}
