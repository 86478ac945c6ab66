/*
 * Diff rules for EpisodeGroupItem entries in a Leanback adapter: identity rests on the value from
 * EpisodeStartIndexHelper.compareStartIndex matching the new item's start index, and contents also
 * need the same selected state.
 */
package com.brirotia.player.listener;

import com.c.data.EpisodeGroupItem;
import androidx.leanback.widget.DiffCallback;
import com.home.presenter.EpisodeStartIndexHelper;

/**
 * EpisodeGroupItem DiffUtil 比较器 - 比较startIndex和isSelected字段
 */
public final class EpisodeGroupItemDiffCopy extends DiffCallback {

    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        // Both casts throw ClassCastException if the adapter holds anything other than
        // EpisodeGroupItem.
        EpisodeGroupItem oldItem = (EpisodeGroupItem) oldObject;
        EpisodeGroupItem newItem = (EpisodeGroupItem) newObject;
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
