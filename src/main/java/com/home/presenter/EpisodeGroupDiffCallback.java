package com.home.presenter;

import com.c.data.EpisodeGroupItem;

import org.jetbrains.annotations.NotNull;

/**
 * DiffCallback that leanback uses to match old and new EpisodeGroupItem entries when a list is
 * replaced. Both methods cast their arguments, so any other item type throws ClassCastException.
 */
public final class EpisodeGroupDiffCallback extends androidx.leanback.widget.DiffCallback {

    // same contents: same start index and same selection state
    @Override
    public boolean areContentsTheSame(@NotNull Object oldItem, @NotNull Object newItem) {
        // Uses the same start-index test as areItemsTheSame and adds the selection flag, so
        // toggling selection rebinds the existing entry.
        return EpisodeStartIndexHelper.compareStartIndex((EpisodeGroupItem) oldItem, "oldItem", (EpisodeGroupItem) newItem, "newItem") == ((EpisodeGroupItem) newItem).getStartIndex() && ((EpisodeGroupItem) oldItem).isSelected() == ((EpisodeGroupItem) newItem).isSelected();
    }

    // same item: same start index
    @Override
    public boolean areItemsTheSame(@NotNull Object oldItem, @NotNull Object newItem) {
        return EpisodeStartIndexHelper.compareStartIndex((EpisodeGroupItem) oldItem, "oldItem", (EpisodeGroupItem) newItem, "newItem") == ((EpisodeGroupItem) newItem).getStartIndex();
    }
}
