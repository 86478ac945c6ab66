package com.home.presenter;

import com.c.data.VodPlaySourcesItem;
import com.h4.m;
import com.o0.e;

/**
 * Diffs play sources keyed by site id.
 */
public final class SourceItemDiffCallback extends e {

    /**
     * True only when both site id and selected flag match. A selection flip on the same site makes
     * b true but a false.
     */
    @Override
    public boolean a(Object oldItem, Object newItem) {
        VodPlaySourcesItem oldVodPlaySourcesItem = (VodPlaySourcesItem) oldItem;
        VodPlaySourcesItem newVodPlaySourcesItem = (VodPlaySourcesItem) newItem;

        m.f(oldVodPlaySourcesItem, "oldItem");
        m.f(newVodPlaySourcesItem, "newItem");

        return m.a(oldVodPlaySourcesItem.getSiteId(), newVodPlaySourcesItem.getSiteId()) &&
                oldVodPlaySourcesItem.getSelected() == newVodPlaySourcesItem.getSelected();
    }



    /**
     * Identity is the site id alone, so two sources sharing a site id count as one item.
     */
    @Override
    public boolean b(Object oldItem, Object newItem) {
        VodPlaySourcesItem oldSource = (VodPlaySourcesItem) oldItem;
        VodPlaySourcesItem newSource = (VodPlaySourcesItem) newItem;

        m.f(oldSource, "oldItem");
        m.f(newSource, "newItem");

        return m.a(oldSource.getSiteId(), newSource.getSiteId());
    }

}
