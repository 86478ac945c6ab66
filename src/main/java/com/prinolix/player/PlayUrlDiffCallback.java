package com.prinolix.player;

import com.c.data.PlayUrlItem;
import com.diff.ItemDiffCallback;
import com.h4.m;

public final class PlayUrlDiffCallback extends ItemDiffCallback {
    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        PlayUrlItem oldItem = (PlayUrlItem) oldObject;
        PlayUrlItem newItem = (PlayUrlItem) newObject;
        m.f(oldItem, "oldItem");
        m.f(newItem, "newItem");
        return m.a(oldItem.getName(), newItem.getName()) && oldItem.isSelected() == newItem.isSelected();
    }

    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        PlayUrlItem oldItem = (PlayUrlItem) oldObject;
        PlayUrlItem newItem = (PlayUrlItem) newObject;
        m.f(oldItem, "oldItem");
        m.f(newItem, "newItem");
        // Only the names take part in matching; selection is left to areContentsTheSame, so
        // toggling it counts as a content change.
        return m.a(oldItem.getName(), newItem.getName());
    }
}
