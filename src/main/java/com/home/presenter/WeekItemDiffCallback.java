package com.home.presenter;

import com.c.data.SectionBlockWeekSub;
import com.h4.m;
import com.o0.e;

public final class WeekItemDiffCallback extends e {

    /**
     * True only when id and selected flag both match, so changing the selected week changes
     * content without changing identity.
     */
    @Override
    public boolean a(Object oldItem, Object newItem) {
        SectionBlockWeekSub oldWeekTab = (SectionBlockWeekSub) oldItem;
        SectionBlockWeekSub newWeekTab = (SectionBlockWeekSub) newItem;

        m.f(oldWeekTab, "oldItem");
        m.f(newWeekTab, "newItem");

        return m.a(oldWeekTab.getId(), newWeekTab.getId()) &&
                oldWeekTab.getSelected() == newWeekTab.getSelected();
    }


    /**
     * Identity is the id alone.
     */
    @Override
    public boolean b(Object oldItem, Object newItem) {
        SectionBlockWeekSub oldReplaySub = (SectionBlockWeekSub) oldItem;
        SectionBlockWeekSub newReplaySub = (SectionBlockWeekSub) newItem;

        m.f(oldReplaySub, "oldItem");
        m.f(newReplaySub, "newItem");

        return m.a(oldReplaySub.getId(), newReplaySub.getId());
    }
}
