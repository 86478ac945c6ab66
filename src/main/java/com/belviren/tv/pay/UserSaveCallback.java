package com.belviren.tv.pay;

import com.c.data.Me;
import com.c.data.XuSimpleResult;
import com.app.network.CacheInterceptor;
import com.jalderen.limit.UserSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Success handler for saving the user profile. It resets the shared failure counter on any
 * response.
 */
public final class UserSaveCallback extends Lambda implements Function1 {
    public final MineFragment owner;

    public UserSaveCallback(MineFragment mineFragment) {
        super(1);
        this.owner = mineFragment;
    }

    public final void invoke(@NotNull XuSimpleResult<Me> xuSimpleResult) {
        Intrinsics.checkNotNullParameter(xuSimpleResult, "it");
        // any response resets the failure counter
        CacheInterceptor.logicFailCount = 0;
        // The session is updated before refreshMenus, so a refresh that reads the session sees
        // the new profile. On failure neither is touched.
        if (xuSimpleResult.isSuccess()) {
            UserSession.instance.setCurrentMe(xuSimpleResult.getData());
            this.owner.refreshMenus();
        }
    }

    @Override
    public Object invoke(Object obj) {
        invoke((XuSimpleResult) obj);
        return Unit.INSTANCE;
    }
}
