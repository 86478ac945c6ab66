package com.torvelia;

import com.T3.w;
import com.V3.E;
import com.dralafen.AnalyticsEvents;
import com.g4.p;
import com.h4.m;
import com.h4.o;

import org.jetbrains.annotations.NotNull;

/**
 * Receives (domain, message) through HostChecker.onError and logs the pair as one analytics event.
 */
public final class ApiDomainReporter extends o implements p {
    public static final ApiDomainReporter INSTANCE = new ApiDomainReporter();

    public ApiDomainReporter() {
        super(2);
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        invoke((String) o1, (String) o2);
        return w.a;
    }

    public final void invoke(@NotNull String domain, @NotNull String message) {
        m.f(domain, "domain");
        m.f(message, "message");
        AnalyticsEvents.logEvent("vk_http_api_domain", E.f(new com.T3.o<>("tk_domain", domain), new com.T3.o<>("tk_message", message)));
    }
}
