package com.brirotia.player.listener;

import com.c.data.VodEpisodeItem;
import com.diff.ItemDiffCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * VodEpisodeItem的Diff回调 - 比较id和open字段
 */
public final class VodEpisodeItemDiffCallback extends ItemDiffCallback {

    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        VodEpisodeItem oldItem = (VodEpisodeItem) oldObject;
        VodEpisodeItem newItem = (VodEpisodeItem) newObject;
        Intrinsics.f(oldItem, "oldItem");
        Intrinsics.f(newItem, "newItem");
        // Equal ids with a different open value count as a change, not as a remove and insert.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId()) && oldItem.getOpen() == newItem.getOpen();
    }

    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        VodEpisodeItem oldItem = (VodEpisodeItem) oldObject;
        VodEpisodeItem newItem = (VodEpisodeItem) newObject;
        Intrinsics.f(oldItem, "oldItem");
        Intrinsics.f(newItem, "newItem");
        // Ids identify items. areEqual treats two null ids as equal.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
}
