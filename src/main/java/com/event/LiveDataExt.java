package com.event;

import com.download.DownloadManager2;

/** Fires an event that carries no value of its own, for the Java callers. */
public final class LiveDataExt {
    private LiveDataExt() {
    }

    public static void post(LiveEvent<? super Object> event) {
        DownloadManager2.post(event);
    }
}
