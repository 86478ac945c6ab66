/*
 * A ListenerSet event that carries an event time and an untyped payload. It uses kind to choose
 * which DefaultAnalyticsCollector helper receives them together with the listener.
 */
package com.talmetec.events;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MetadataOrLoadEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Object payload;

    public MetadataOrLoadEvent(AnalyticsListener.EventTime eventTime, Object obj, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.payload = obj;
    }

    @Override
    public final void invoke(Object delegate) {
        // Example: kind 0 casts the payload to MediaMetadata and calls w. Kind 1, or any other
        // value such as -3, casts it to MediaLoadData and calls C. A payload of the wrong type
        // throws ClassCastException, while a null payload passes either cast.
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.w(this.eventTime, (MediaMetadata) this.payload, (AnalyticsListener) delegate);
                break;
            default:
                DefaultAnalyticsCollector.C(this.eventTime, (MediaLoadData) this.payload, (AnalyticsListener) delegate);
                break;
        }
    }
}
