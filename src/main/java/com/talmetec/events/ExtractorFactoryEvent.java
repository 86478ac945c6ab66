/*
 * Uses one untyped payload for two roles. As a progressive media extractor factory, it casts the
 * payload to ExtractorsFactory and wraps it in a BundledExtractorsAdapter. As a ListenerSet event,
 * it casts the payload to EventTime and passes it with the listener to
 * DefaultAnalyticsCollector.j0. The payload must fit the role being used, or the cast throws
 * ClassCastException.
 */
package com.talmetec.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ExtractorFactoryEvent implements ListenerSet.Event, ProgressiveMediaExtractor.Factory {
    public final Object payload;

    public ExtractorFactoryEvent(Object obj) {
        this.payload = obj;
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // The PlayerId is ignored, and each call builds a new adapter around the same payload.
        return new BundledExtractorsAdapter((ExtractorsFactory) this.payload);
    }

    @Override
    public void invoke(Object analyticsListener) {
        // The listener argument arrives as Object and is cast to AnalyticsListener before the
        // call.
        DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime) this.payload, (AnalyticsListener) analyticsListener);
    }
}
