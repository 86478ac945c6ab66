package com.torvelia;

import com.T3.w;
import com.ads.AdParser;
import com.c.marketing.base.AppMarketingInfo;
import com.dralafen.LogUtil;
import com.g4.l;
import com.h4.m;
import com.h4.o;

import org.jetbrains.annotations.NotNull;

public final class MarketingInfoHandler extends o implements l {
    public static final MarketingInfoHandler INSTANCE = new MarketingInfoHandler();

    public MarketingInfoHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o1) {
        invoke((AppMarketingInfo) o1);
        return w.a;
    }

    /**
     * Parses the info into ads first, then logs how many entries getData() holds; three entries
     * log "Places it=3".
     */
    public final void invoke(@NotNull AppMarketingInfo it) {
        m.f(it, "it");
        AdParser.parse(it);
        LogUtil.logError("Places it=" + it.getData().size(), null, null, 6);
    }
}
