/*
 * A ListenerSet event that forwards its event time and the listener to one of two
 * DefaultAnalyticsCollector helpers, chosen by kind.
 */
package com.talmetec.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class SwitchingEventInvoker implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;

    public SwitchingEventInvoker(AnalyticsListener.EventTime eventTime, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object delegate) {
        // Example: kind 0 calls G. Kind 1, or any other value, calls z. The listener is cast to
        // AnalyticsListener in both branches.
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.G(this.eventTime, (AnalyticsListener) delegate);
                break;
            default:
                DefaultAnalyticsCollector.z(this.eventTime, (AnalyticsListener) delegate);
                break;
        }
    }
}
