/*
 * Passes an AppMarketingInfo to AdParser.parse through a one-argument Kotlin function object, then
 * logs how many entries its data holds.
 */
package com.torvelia;

import kotlin.Unit;
import com.ads.AdParser;
import com.c.marketing.base.AppMarketingInfo;
import com.dralafen.LogUtil;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class MarketingInfoHandler extends Lambda implements Function1 {
    public static final MarketingInfoHandler INSTANCE = new MarketingInfoHandler();

    public MarketingInfoHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o1) {
        // A null argument gets through the cast but then fails the parameter check in the typed
        // invoke.
        invoke((AppMarketingInfo) o1);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull AppMarketingInfo it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Parsing runs before the log line, so a parse exception means the size is never logged.
        AdParser.parse(it);
        LogUtil.logError("Places it=" + it.getData().size(), null, null, 6);
    }
}
