/*
 * Leanback diff rules for EpisodeGroupItem lists. Two items count as the same when
 * EpisodeStartIndexHelper.compareStartIndex for the pair equals the new item's start index. Their
 * contents also need equal selection flags.
 */
package com.prinolix.player;

import com.c.data.EpisodeGroupItem;
import androidx.leanback.widget.DiffCallback;
import com.home.presenter.EpisodeStartIndexHelper;

public final class EpisodeGroupDiffCallback extends DiffCallback {
    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        EpisodeGroupItem oldItem = (EpisodeGroupItem) oldObject;
        EpisodeGroupItem newItem = (EpisodeGroupItem) newObject;
        // If only the selection flag differs, areItemsTheSame still holds but this returns false,
        // so the row is rebound as a change.
        return EpisodeStartIndexHelper.compareStartIndex(oldItem, "oldItem", newItem, "newItem") == newItem.getStartIndex() && oldItem.isSelected() == newItem.isSelected();
    }

    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        EpisodeGroupItem oldItem = (EpisodeGroupItem) oldObject;
        EpisodeGroupItem newItem = (EpisodeGroupItem) newObject;
        return EpisodeStartIndexHelper.compareStartIndex(oldItem, "oldItem", newItem, "newItem") == newItem.getStartIndex();
    }
}
