/*
 * Leanback diff rules for VodEpisodeItem rows: identity is equal ids, and contents also need equal
 * open values, so an episode whose open value changes is rebound in place rather than treated as a
 * new row.
 */
package com.brirotia.player.listener;

import com.c.data.VodEpisodeItem;
import androidx.leanback.widget.DiffCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * VodEpisodeItem的Diff回调 - 比较id和open字段
 */
public final class VodEpisodeItemDiffCallback extends DiffCallback {

    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        // Both casts throw ClassCastException for items of another type.
        VodEpisodeItem oldItem = (VodEpisodeItem) oldObject;
        VodEpisodeItem newItem = (VodEpisodeItem) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Ids are compared with areEqual, which is null-safe and uses equals.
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
