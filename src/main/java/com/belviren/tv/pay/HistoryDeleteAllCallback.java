/*
 * Receives the result of a history delete request, as wired by DeleteHistoryIdsAction. It clears
 * the shared failure counter and logs the returned data. On success it records an analytics event
 * and rebuilds the HistoryActivity layout.
 */
package com.belviren.tv.pay;

import com.talmetec.Analytics;
import com.belviren.tv.user.HistoryActivity;
import com.c.data.XuSimpleNullResult;
import com.dralafen.LogUtil;
import com.app.network.CacheInterceptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class HistoryDeleteAllCallback extends Lambda implements Function1 {
    public final HistoryActivity activity;

    public HistoryDeleteAllCallback(HistoryActivity historyActivity) {
        super(1);
        this.activity = historyActivity;
    }

    public final void invoke(@NotNull XuSimpleNullResult<Boolean> xuSimpleNullResult) {
        Intrinsics.checkNotNullParameter(xuSimpleNullResult, "it");
        // any response resets the failure counter
        CacheInterceptor.logicFailCount = 0;
        LogUtil.logError(new StringBuilder("delete all ").append(xuSimpleNullResult.getData()).toString(), null, null, 6);
        if (xuSimpleNullResult.isSuccess()) {
            // The event is logged before initLayout(true), so it is sent even if the rebuild
            // throws. A failed result sends no event and keeps the current list.
            Analytics.logEvent("event_vod_del_history");
            this.activity.initLayout(true);
        }
    }

    @Override
    public Object invoke(Object obj) {
        invoke((XuSimpleNullResult) obj);
        return Unit.INSTANCE;
    }
}
