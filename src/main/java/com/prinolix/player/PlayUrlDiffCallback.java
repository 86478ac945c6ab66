/*
 * Leanback diff rules for PlayUrlItem lists. Items are the same entry when their names are equal,
 * and their contents match only if the selection flag agrees as well.
 */
package com.prinolix.player;

import com.c.data.PlayUrlItem;
import androidx.leanback.widget.DiffCallback;
import kotlin.jvm.internal.Intrinsics;

public final class PlayUrlDiffCallback extends DiffCallback {
    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        PlayUrlItem oldItem = (PlayUrlItem) oldObject;
        PlayUrlItem newItem = (PlayUrlItem) newObject;
        // Throws if either item handed to the callback is null.
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Intrinsics.areEqual counts two null names as equal, so such items match. A flip of the
        // selection flag alone reports changed contents.
        return Intrinsics.areEqual(oldItem.getName(), newItem.getName()) && oldItem.isSelected() == newItem.isSelected();
    }

    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        PlayUrlItem oldItem = (PlayUrlItem) oldObject;
        PlayUrlItem newItem = (PlayUrlItem) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getName(), newItem.getName());
    }
}
