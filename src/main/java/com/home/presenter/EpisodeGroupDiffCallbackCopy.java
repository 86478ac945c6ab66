package com.home.presenter;

import com.c.data.EpisodeGroupItem;

import org.jetbrains.annotations.NotNull;

/**
 * Same rules as EpisodeGroupDiffCallback: identity by start index, and contents also by selection.
 * Elements that are not EpisodeGroupItem make the casts throw ClassCastException.
 */
public final class EpisodeGroupDiffCallbackCopy extends com.o0.e {

    // same contents: same start index and same selection state
    @Override
    public boolean a(@NotNull Object oldItem, @NotNull Object newItem) {
        return EpisodeGroupDiffSupport.checkedStartIndex((EpisodeGroupItem) oldItem, "oldItem", (EpisodeGroupItem) newItem, "newItem") == ((EpisodeGroupItem) newItem).getStartIndex() && ((EpisodeGroupItem) oldItem).isSelected() == ((EpisodeGroupItem) newItem).isSelected();
    }

    // same item: same start index
    @Override
    public boolean b(@NotNull Object oldItem, @NotNull Object newItem) {
        return EpisodeGroupDiffSupport.checkedStartIndex((EpisodeGroupItem) oldItem, "oldItem", (EpisodeGroupItem) newItem, "newItem") == ((EpisodeGroupItem) newItem).getStartIndex();
    }
}
