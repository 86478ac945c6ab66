package com.prinolix.player;

import com.c.data.VodEpisodeItem;
import com.diff.ItemDiffCallback;
import com.h4.m;

public final class VodEpisodeDiffCallback extends ItemDiffCallback {
    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        VodEpisodeItem oldItem = (VodEpisodeItem) oldObject;
        VodEpisodeItem newItem = (VodEpisodeItem) newObject;
        m.f(oldItem, "oldItem");
        m.f(newItem, "newItem");
        return m.a(oldItem.getId(), newItem.getId()) && oldItem.getOpen() == newItem.getOpen();
    }

    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        VodEpisodeItem oldItem = (VodEpisodeItem) oldObject;
        VodEpisodeItem newItem = (VodEpisodeItem) newObject;
        m.f(oldItem, "oldItem");
        m.f(newItem, "newItem");
        // Only the ids take part in matching; the open flag is left to areContentsTheSame, so
        // toggling it counts as a content change.
        return m.a(oldItem.getId(), newItem.getId());
    }
}
