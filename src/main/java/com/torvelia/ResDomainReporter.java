/*
 * Turns a domain and a message into one analytics event through a two-argument Kotlin function
 * object. AppInitializer.init installs the shared INSTANCE as DomainResolver.onDomainResolved, so
 * its events carry a different event name from the host check ones.
 */
package com.torvelia;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import com.dralafen.AnalyticsEvents;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ResDomainReporter extends Lambda implements Function2 {
    public static final ResDomainReporter INSTANCE = new ResDomainReporter();

    public ResDomainReporter() {
        // The arity 2 given to Lambda matches the two-argument invoke below.
        super(2);
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        invoke((String) o1, (String) o2);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull String domain, @NotNull String message) {
        Intrinsics.checkNotNullParameter(domain, "domain");
        Intrinsics.checkNotNullParameter(message, "message");
        // Each call logs one event whose map has exactly two fixed keys, one for the domain and
        // one for the message.
        AnalyticsEvents.logEvent("vk_http_res_domain", MapsKt.mapOf(new kotlin.Pair<>("tk_domain", domain), new kotlin.Pair<>("tk_message", message)));
    }
}
