/*
 * Forwards a click on a play-source item to the vod listener of the setup panel it was built with.
 * Clicks on any other item type are ignored.
 */
package com.brirotia.player.listener;

import android.view.View;

import androidx.leanback.widget.Presenter;

import com.c.player.component.XuTvVodSetupView;
import com.c.data.VodPlaySourcesItem;
import com.talnotix.listeners.ItemPresenter;

import org.jetbrains.annotations.NotNull;

/**
 * A clicked source goes to the setup panel's listener.
 */
public final class SourceSelectListener implements ItemPresenter.OnItemClickListener {
    public final XuTvVodSetupView setupView;

    public SourceSelectListener(XuTvVodSetupView setupView) {
        this.setupView = setupView;
    }

    @Override
    public void onItemClicked(@NotNull View view, @NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        if (item instanceof VodPlaySourcesItem) {
            XuTvVodSetupView.OnVodListener listener = setupView.getVodListener();
            // When the panel has no vod listener, the click is dropped without any effect.
            if (listener != null) listener.onSourcePicked((VodPlaySourcesItem) item);
        }
    }
}
