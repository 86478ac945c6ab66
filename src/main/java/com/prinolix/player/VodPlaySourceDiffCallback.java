package com.prinolix.player;

import com.c.data.VodPlaySourcesItem;
import com.diff.ItemDiffCallback;
import com.h4.m;

public final class VodPlaySourceDiffCallback extends ItemDiffCallback {
    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        VodPlaySourcesItem oldItem = (VodPlaySourcesItem) oldObject;
        VodPlaySourcesItem newItem = (VodPlaySourcesItem) newObject;
        m.f(oldItem, "oldItem");
        m.f(newItem, "newItem");
        return m.a(oldItem.getSiteId(), newItem.getSiteId()) && oldItem.getSelected() == newItem.getSelected();
    }

    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        VodPlaySourcesItem oldItem = (VodPlaySourcesItem) oldObject;
        VodPlaySourcesItem newItem = (VodPlaySourcesItem) newObject;
        m.f(oldItem, "oldItem");
        m.f(newItem, "newItem");
        // Only the site ids take part in matching; the selected flag is left to
        // areContentsTheSame, so a selection change counts as a content change, not a new source.
        return m.a(oldItem.getSiteId(), newItem.getSiteId());
    }
}
