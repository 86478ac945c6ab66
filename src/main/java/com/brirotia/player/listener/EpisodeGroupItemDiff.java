/*
 * Leanback diff rules for EpisodeGroupItem rows: two items count as the same row when
 * EpisodeStartIndexHelper.compareStartIndex returns the new item's start index, and their contents
 * match only if the selected flag is also equal.
 */
package com.brirotia.player.listener;

import com.c.data.EpisodeGroupItem;
import androidx.leanback.widget.DiffCallback;
import com.home.presenter.EpisodeStartIndexHelper;

/**
 * EpisodeGroupItem DiffUtil 比较器
 */
public final class EpisodeGroupItemDiff extends DiffCallback {

    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        EpisodeGroupItem oldItem = (EpisodeGroupItem) oldObject;
        EpisodeGroupItem newItem = (EpisodeGroupItem) newObject;
        // A change in the selected flag alone marks the row as changed, so it is rebound.
        return EpisodeStartIndexHelper.compareStartIndex(oldItem, "oldItem", newItem, "newItem") == newItem.getStartIndex()
                && oldItem.isSelected() == newItem.isSelected();
    }

    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        EpisodeGroupItem oldItem = (EpisodeGroupItem) oldObject;
        EpisodeGroupItem newItem = (EpisodeGroupItem) newObject;
        return EpisodeStartIndexHelper.compareStartIndex(oldItem, "oldItem", newItem, "newItem") == newItem.getStartIndex();
    }
}
