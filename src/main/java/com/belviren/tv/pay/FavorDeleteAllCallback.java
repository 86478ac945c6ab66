/*
 * Handles the response to a delete-all request on the favourites screen. It clears the shared
 * failure counter and logs the returned data. On success it rebuilds the FavorActivity layout, so
 * the emptied list is shown.
 */
package com.belviren.tv.pay;

import com.belviren.tv.user.FavorActivity;
import com.c.data.XuSimpleNullResult;
import com.dralafen.LogUtil;
import com.app.network.CacheInterceptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FavorDeleteAllCallback extends Lambda implements Function1 {
    public final FavorActivity activity;

    public FavorDeleteAllCallback(FavorActivity favorActivity) {
        super(1);
        this.activity = favorActivity;
    }

    public final void invoke(@NotNull XuSimpleNullResult<Boolean> xuSimpleNullResult) {
        Intrinsics.checkNotNullParameter(xuSimpleNullResult, "it");
        // any response resets the failure counter
        CacheInterceptor.logicFailCount = 0;
        LogUtil.logError(new StringBuilder("delete all ").append(xuSimpleNullResult.getData()).toString(), null, null, 6);
        // A failed result leaves the screen unchanged: only the counter reset and the log line
        // happen.
        if (xuSimpleNullResult.isSuccess()) {
            this.activity.initLayout(true);
        }
    }

    @Override
    public Object invoke(Object obj) {
        invoke((XuSimpleNullResult) obj);
        return Unit.INSTANCE;
    }
}
