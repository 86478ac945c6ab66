/*
 * Sorts Announcements by getLastDisplayAt in ascending order through compareValues, which ranks
 * null below any value. Both arguments are cast, so other types throw.
 */
package com.dralafen;

import com.c.data.Announcement;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * @noinspection rawtypes
 */
public final class AnnouncementLastDisplayOrderComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Announcement) first).getLastDisplayAt(), ((Announcement) second).getLastDisplayAt());
    }
}
