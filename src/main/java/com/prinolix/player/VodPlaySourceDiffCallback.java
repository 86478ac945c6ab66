/*
 * Leanback diff rules for VodPlaySourcesItem lists. Items are identified by equal site ids, and
 * their contents match only if the selected flag is also equal.
 */
package com.prinolix.player;

import com.c.data.VodPlaySourcesItem;
import androidx.leanback.widget.DiffCallback;
import kotlin.jvm.internal.Intrinsics;

public final class VodPlaySourceDiffCallback extends DiffCallback {
    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        VodPlaySourcesItem oldItem = (VodPlaySourcesItem) oldObject;
        VodPlaySourcesItem newItem = (VodPlaySourcesItem) newObject;
        // Throws if either item handed to the callback is null.
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Intrinsics.areEqual counts two null site ids as equal. An item whose selection alone
        // changed stays the same item but reports new contents, so its row is rebound rather than
        // replaced.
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
