/*
 * Leanback diff rules for PlayUrlItem rows: items are the same when their names are equal, and
 * contents are the same when both the names and the selected flags match.
 */
package com.brirotia.player.listener;

import com.c.data.PlayUrlItem;
import androidx.leanback.widget.DiffCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * PlayUrlItem的Diff回调 - 比较name和isSelected字段
 */
public final class PlayUrlItemDiffCallback extends DiffCallback {

    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        PlayUrlItem oldItem = (PlayUrlItem) oldObject;
        PlayUrlItem newItem = (PlayUrlItem) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // areEqual treats two null names as equal, so nameless items match each other; a selection
        // toggle alone marks the row as changed.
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
