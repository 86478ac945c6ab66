/*
 * Diff rules for week sub-items. Items match on id alone, and contents match only when both the id
 * and the selected flag are equal. Moving the selection from one day to another therefore reports
 * two changed items, with no removals or inserts.
 */
package com.home.presenter;

import com.c.data.SectionBlockWeekSub;
import kotlin.jvm.internal.Intrinsics;
import androidx.leanback.widget.DiffCallback;

public final class WeekItemDiffCallback extends DiffCallback {

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // The casts require every adapter entry to be a SectionBlockWeekSub.
        SectionBlockWeekSub oldWeekTab = (SectionBlockWeekSub) oldItem;
        SectionBlockWeekSub newWeekTab = (SectionBlockWeekSub) newItem;

        Intrinsics.checkNotNullParameter(oldWeekTab, "oldItem");
        Intrinsics.checkNotNullParameter(newWeekTab, "newItem");

        return Intrinsics.areEqual(oldWeekTab.getId(), newWeekTab.getId()) &&
                oldWeekTab.getSelected() == newWeekTab.getSelected();
    }


    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        SectionBlockWeekSub oldReplaySub = (SectionBlockWeekSub) oldItem;
        SectionBlockWeekSub newReplaySub = (SectionBlockWeekSub) newItem;

        Intrinsics.checkNotNullParameter(oldReplaySub, "oldItem");
        Intrinsics.checkNotNullParameter(newReplaySub, "newItem");

        return Intrinsics.areEqual(oldReplaySub.getId(), newReplaySub.getId());
    }
}
