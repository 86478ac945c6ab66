package com.home.presenter;

import com.c.data.EpisodeGroupItem;

import org.jetbrains.annotations.NotNull;

/**
 * DiffCallback for EpisodeGroupItem lists. It matches entries by comparing the compareStartIndex
 * result with the new item's start index, and it treats their contents as equal only when the
 * selection flag also agrees.
 */
public final class EpisodeGroupDiffCallbackCopy extends androidx.leanback.widget.DiffCallback {

    // same contents: same start index and same selection state
    @Override
    public boolean areContentsTheSame(@NotNull Object oldItem, @NotNull Object newItem) {
        // Two entries that match but differ only in selection count as changed, so leanback
        // rebinds the entry in place.
        return EpisodeStartIndexHelper.compareStartIndex((EpisodeGroupItem) oldItem, "oldItem", (EpisodeGroupItem) newItem, "newItem") == ((EpisodeGroupItem) newItem).getStartIndex() && ((EpisodeGroupItem) oldItem).isSelected() == ((EpisodeGroupItem) newItem).isSelected();
    }

    // same item: same start index
    @Override
    public boolean areItemsTheSame(@NotNull Object oldItem, @NotNull Object newItem) {
        return EpisodeStartIndexHelper.compareStartIndex((EpisodeGroupItem) oldItem, "oldItem", (EpisodeGroupItem) newItem, "newItem") == ((EpisodeGroupItem) newItem).getStartIndex();
    }
}
