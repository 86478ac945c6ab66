/*
 * Checks that two episode group items are non-null, reporting the given names on failure, and
 * returns the first item's start index.
 */
package com.home.presenter;

import com.c.data.EpisodeGroupItem;

public final class EpisodeStartIndexHelper {
    public static int compareStartIndex(EpisodeGroupItem episodeGroupItem, String str, EpisodeGroupItem episodeGroupItem2, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(episodeGroupItem, str);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(episodeGroupItem2, str2);
        return episodeGroupItem.getStartIndex();
    }
}
