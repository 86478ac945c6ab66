package com.home.presenter;

import com.c.data.VodEpisodeItem;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * DiffCallback for VodEpisodeItem lists, keyed by id. Objects.equals makes two null ids count as
 * the same episode.
 */
public final class VodEpisodeDiffCallback extends androidx.leanback.widget.DiffCallback {

    // same contents: same id and same open state
    @Override
    public boolean areContentsTheSame(@NotNull Object oldItem, @NotNull Object newItem) {
        // The title is not compared, so a change to the title alone, with the same id and open
        // state, does not rebind the entry.
        return Objects.equals(((VodEpisodeItem) oldItem).getId(), ((VodEpisodeItem) newItem).getId()) && ((VodEpisodeItem) oldItem).getOpen() == ((VodEpisodeItem) newItem).getOpen();
    }

    // same item: same id
    @Override
    public boolean areItemsTheSame(@NotNull Object oldItem, @NotNull Object newItem) {
        return Objects.equals(((VodEpisodeItem) oldItem).getId(), ((VodEpisodeItem) newItem).getId());
    }
}
