package com.event;

import com.download.EventSignal;

/** Fires an event that carries no value of its own, for the Java callers. */
public final class LiveDataExt {
    private LiveDataExt() {
    }

    public static void post(LiveEvent<? super Object> event) {
        EventSignal.post(event);
    }
}
