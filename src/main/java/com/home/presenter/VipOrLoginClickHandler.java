/*
 * Click handler, shaped as a Kotlin one-argument function, that routes a clicked view by the
 * user's state. Without a bound login it opens "user/login". With a bound login it opens
 * "user/vip" only when AppConfig's enableVip2 is on, and otherwise does nothing. The shared
 * INSTANCE holds no fields, so one object serves every view.
 */
package com.home.presenter;

import com.navigation.ActivityLauncher;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalderen.limit.AppConfig;
import com.jalderen.limit.UserSession;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class VipOrLoginClickHandler extends Lambda implements Function1 {
    public static final VipOrLoginClickHandler INSTANCE = new VipOrLoginClickHandler();

    public VipOrLoginClickHandler() {
        // Arity 1 declares to the Kotlin runtime that this function takes one argument.
        super(1);
    }


    @Override
    public Object invoke(Object obj) {
        // The generic entry point casts its argument to View, so callers must pass a View, and
        // returns Unit because the Kotlin function type expects a value.
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull View it) {
        boolean enableVip;
        if (UserSession.instance.hasBindLogin()) {
            enableVip = AppConfig.instance.getEnableVip2();
            if (enableVip) {
                Context context = it.getContext();
                String str = "user/vip";
                Bundle bundle = new Bundle();
                android.net.Uri parseUri = android.net.Uri.parse(str);
                ActivityLauncher.launch(parseUri, "parse(uri)", context, parseUri, bundle, null);
                return;
            }
            return;
        }
        Context context2 = it.getContext();
        String str2 = "user/login";
        Bundle bundle2 = new Bundle();
        android.net.Uri parseUri2 = android.net.Uri.parse(str2);
        ActivityLauncher.launch(parseUri2, "parse(uri)", context2, parseUri2, bundle2, null);
    }
}
