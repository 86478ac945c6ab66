package com.home.presenter;

import com.c.data.EpisodeGroupItem;

public final class EpisodeStartIndexHelper {
    /**
     * Both items go through the check, each with its caller-given name. The result is the first
     * item's start index alone.
     */
    public static int compareStartIndex(EpisodeGroupItem episodeGroupItem, String str, EpisodeGroupItem episodeGroupItem2, String str2) {
        com.h4.m.f(episodeGroupItem, str);
        com.h4.m.f(episodeGroupItem2, str2);
        return episodeGroupItem.getStartIndex();
    }
}
