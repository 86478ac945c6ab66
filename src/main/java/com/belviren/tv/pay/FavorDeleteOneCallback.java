/*
 * Handles the response to removing one favourite. It clears the shared failure counter, logs the
 * returned data, and on success shows a short toast on the FavorActivity. Unlike the delete-all
 * callback, it does not reload the layout, so the list is not refreshed here.
 */
package com.belviren.tv.pay;

import com.belviren.tv.user.FavorActivity;
import com.c.data.XuSimpleNullResult;
import com.dralafen.LogUtil;
import com.app.network.CacheInterceptor;
import com.util.Toasts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FavorDeleteOneCallback extends Lambda implements Function1 {
    public final FavorActivity activity;

    public FavorDeleteOneCallback(FavorActivity favorActivity) {
        super(1);
        this.activity = favorActivity;
    }

    public final void invoke(@NotNull XuSimpleNullResult<Boolean> xuSimpleNullResult) {
        Intrinsics.checkNotNullParameter(xuSimpleNullResult, "it");
        // any response resets the failure counter
        CacheInterceptor.logicFailCount = 0;
        LogUtil.logError(new StringBuilder("delete item ").append(xuSimpleNullResult.getData()).toString(), null, null, 6);
        // On failure no toast appears, and this callback reports nothing beyond the log line.
        if (xuSimpleNullResult.isSuccess()) {
            Toasts.showToast(this.activity, "取消收藏成功", 0, 0, 6);
        }
    }

    @Override
    public Object invoke(Object obj) {
        invoke((XuSimpleNullResult) obj);
        return Unit.INSTANCE;
    }
}
