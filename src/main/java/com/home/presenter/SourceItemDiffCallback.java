/*
 * Diff rules for play source items. Two items are the same entry when their site ids are equal,
 * and their contents match only when both the site id and the selected flag match. Toggling
 * selection on one source is therefore reported as a change to that item, not as a removal
 * followed by an insert.
 */
package com.home.presenter;

import com.c.data.VodPlaySourcesItem;
import kotlin.jvm.internal.Intrinsics;
import androidx.leanback.widget.DiffCallback;

public final class SourceItemDiffCallback extends DiffCallback {

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // The casts assume the adapter holds only VodPlaySourcesItem; any other type throws
        // ClassCastException.
        VodPlaySourcesItem oldVodPlaySourcesItem = (VodPlaySourcesItem) oldItem;
        VodPlaySourcesItem newVodPlaySourcesItem = (VodPlaySourcesItem) newItem;

        Intrinsics.checkNotNullParameter(oldVodPlaySourcesItem, "oldItem");
        Intrinsics.checkNotNullParameter(newVodPlaySourcesItem, "newItem");

        return Intrinsics.areEqual(oldVodPlaySourcesItem.getSiteId(), newVodPlaySourcesItem.getSiteId()) &&
                oldVodPlaySourcesItem.getSelected() == newVodPlaySourcesItem.getSelected();
    }



    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        VodPlaySourcesItem oldSource = (VodPlaySourcesItem) oldItem;
        VodPlaySourcesItem newSource = (VodPlaySourcesItem) newItem;

        Intrinsics.checkNotNullParameter(oldSource, "oldItem");
        Intrinsics.checkNotNullParameter(newSource, "newItem");

        return Intrinsics.areEqual(oldSource.getSiteId(), newSource.getSiteId());
    }

}
