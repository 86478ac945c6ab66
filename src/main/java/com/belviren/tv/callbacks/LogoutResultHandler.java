/*
 * Handles a user result as a one-argument Kotlin function. It first resets the cache interceptor's
 * logic count and shows any tip action. On success it stores the returned user in the session,
 * shows a toast unless a tip was shown, and moves focus to the search layout.
 */
package com.belviren.tv.callbacks;

import com.belviren.tv.main.MainActivity;
import com.c.data.Me;
import com.c.data.TipAction;
import com.c.data.XuSimpleNullResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.app.network.CacheInterceptor;
import com.util.TipActionDialogs;
import com.util.Toasts;
import kotlin.Unit;
import com.jalderen.limit.UserSession;

import org.jetbrains.annotations.NotNull;

public final class LogoutResultHandler extends Lambda implements Function1 {
    public final MainActivity this$0;

    public LogoutResultHandler(MainActivity mainActivity) {
        super(1);
        this.this$0 = mainActivity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((XuSimpleNullResult) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull XuSimpleNullResult<Me> xuSimpleNullResult) {
        // The count is reset first, whether or not the request succeeded.
        CacheInterceptor.CacheReset.setLogicCount(0);
        TipAction action = xuSimpleNullResult.getAction();
        if (action != null) {
            TipActionDialogs.showTip(this.this$0, action);
        }
        if (xuSimpleNullResult.isSuccess()) {
            UserSession userSession = UserSession.instance;
            Me data = xuSimpleNullResult.getData();
            // The session's current user is replaced by the returned data as given.
            userSession.setCurrentMe(data);
            // The toast is skipped when an action dialog was shown, so only one message appears.
            if (xuSimpleNullResult.getAction() == null) {
                Toasts.showToast(this.this$0, "已退出登录", 0, 0, 6);
            }
            this.this$0.getLytSearch().requestFocus();
        }
    }
}
