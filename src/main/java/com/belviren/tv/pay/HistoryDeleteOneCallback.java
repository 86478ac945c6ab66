/*
 * Handles the response to deleting a single history item. It clears the shared failure counter and
 * logs the data. On success it records the same analytics event as the delete-all path and shows a
 * success toast. It does not reload the history list.
 */
package com.belviren.tv.pay;

import com.talmetec.Analytics;
import com.belviren.tv.user.HistoryActivity;
import com.c.data.XuSimpleNullResult;
import com.dralafen.LogUtil;
import com.app.network.CacheInterceptor;
import com.util.Toasts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class HistoryDeleteOneCallback extends Lambda implements Function1 {
    public final HistoryActivity activity;

    public HistoryDeleteOneCallback(HistoryActivity historyActivity) {
        super(1);
        this.activity = historyActivity;
    }

    public final void invoke(@NotNull XuSimpleNullResult<Boolean> xuSimpleNullResult) {
        Intrinsics.checkNotNullParameter(xuSimpleNullResult, "it");
        // any response resets the failure counter
        CacheInterceptor.logicFailCount = 0;
        LogUtil.logError(new StringBuilder("delete item ").append(xuSimpleNullResult.getData()).toString(), null, null, 6);
        // Both the event and the toast depend on isSuccess(); a failed result only updates the
        // counter and the log.
        if (xuSimpleNullResult.isSuccess()) {
            Analytics.logEvent("event_vod_del_history");
            Toasts.showToast(this.activity, "删除观看历史成功", 0, 0, 6);
        }
    }

    @Override
    public Object invoke(Object obj) {
        invoke((XuSimpleNullResult) obj);
        return Unit.INSTANCE;
    }
}
