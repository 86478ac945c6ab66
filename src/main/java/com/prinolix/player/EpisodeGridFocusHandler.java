/*
 * Hands a clicked episode item from a grid to the vod select listener of the controller it was
 * built with.
 */
package com.prinolix.player;

import android.view.View;

import androidx.leanback.widget.Presenter;

import com.c.player.controller.XuTvBaseVodController;
import com.c.data.VodEpisodeItem;
import com.talnotix.listeners.ItemPresenter;

import org.jetbrains.annotations.NotNull;

/**
 * A clicked episode goes to the controller's select listener.
 */
public final class EpisodeGridFocusHandler implements ItemPresenter.OnItemClickListener {
    public final XuTvBaseVodController controller;

    public EpisodeGridFocusHandler(XuTvBaseVodController controller) {
        this.controller = controller;
    }

    /**
     * The listener is read from the controller on each click, so one set later is still used.
     */
    @Override
    public void onItemClicked(@NotNull View view, @NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        // Items of any other type are ignored.
        if (item instanceof VodEpisodeItem) {
            XuTvBaseVodController.OnVodSelectListener listener = controller.getVodSelectListener();
            // With no listener set, the click does nothing.
            if (listener != null) listener.onEpisodeSelected((VodEpisodeItem) item);
        }
    }
}
