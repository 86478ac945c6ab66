/*
 * Leanback diff rules for VodEpisodeItem lists. Items match when their ids are equal, and their
 * contents match only if the open flag also agrees.
 */
package com.prinolix.player;

import com.c.data.VodEpisodeItem;
import androidx.leanback.widget.DiffCallback;
import kotlin.jvm.internal.Intrinsics;

public final class VodEpisodeDiffCallback extends DiffCallback {
    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        VodEpisodeItem oldItem = (VodEpisodeItem) oldObject;
        VodEpisodeItem newItem = (VodEpisodeItem) newObject;
        // Throws if either item handed to the callback is null.
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Intrinsics.areEqual treats two null ids as equal. A change of getOpen alone makes the
        // same item report changed contents, so its row is rebound.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId()) && oldItem.getOpen() == newItem.getOpen();
    }

    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        VodEpisodeItem oldItem = (VodEpisodeItem) oldObject;
        VodEpisodeItem newItem = (VodEpisodeItem) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
}
