/*
 * Leanback diff rules for VodPlaySourcesItem rows: sources are the same item when their siteId
 * values are equal. Their contents match only when the selected values also match, so moving the
 * selection rebinds both the old and the new selected row.
 */
package com.brirotia.player.listener;

import com.c.data.VodPlaySourcesItem;
import androidx.leanback.widget.DiffCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * VodPlaySourcesItem的Diff回调 - 比较siteId和selected字段
 */
public final class VodPlaySourcesItemDiffCallback extends DiffCallback {

    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        // Both casts throw ClassCastException if the adapter holds another item type.
        VodPlaySourcesItem oldItem = (VodPlaySourcesItem) oldObject;
        VodPlaySourcesItem newItem = (VodPlaySourcesItem) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Two sources whose siteId values are both null count as equal under areEqual.
        return Intrinsics.areEqual(oldItem.getSiteId(), newItem.getSiteId()) && oldItem.getSelected() == newItem.getSelected();
    }

    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        VodPlaySourcesItem oldItem = (VodPlaySourcesItem) oldObject;
        VodPlaySourcesItem newItem = (VodPlaySourcesItem) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getSiteId(), newItem.getSiteId());
    }
}
