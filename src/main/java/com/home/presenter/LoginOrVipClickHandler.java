/*
 * Sends a clicked view's user to one of three outcomes, chosen from the session and config
 * singletons. A user without a bound login goes to the "user/login" route. A bound user goes to
 * "user/vip" when AppConfig enables it, and otherwise gets a "敬请期待" toast. INSTANCE is one shared
 * handler that holds no state.
 */
package com.home.presenter;

import com.navigation.ActivityLauncher;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.jalderen.limit.AppConfig;
import com.jalderen.limit.UserSession;
import com.util.Toasts;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class LoginOrVipClickHandler extends Lambda implements Function1 {

    public static final LoginOrVipClickHandler INSTANCE = new LoginOrVipClickHandler();

    /**
     * Generic Function1 entry point. The argument must be a View or the cast throws
     * ClassCastException, and the result is always Unit.
     */
    @Override
    public Object invoke(Object digest) {
        invoke((View) digest);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Login is checked before the VIP flag, so a user without a bound login reaches the login
        // route whatever AppConfig says.
        if (UserSession.instance.hasBindLogin()) {
            if (AppConfig.instance.getEnableVip2()) {
                Context context = it.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                Bundle extras = new Bundle();
                Context context2 = context;
                Uri uri = Uri.parse("user/vip");
                ActivityLauncher.launch(uri, "parse(uri)", context2, uri, extras, null);
            } else {
                Context context = it.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                Toasts.showToast(context, "敬请期待", 0, 0, 6);
            }
        } else {
            Context context = it.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            Bundle extras = new Bundle();
            Context context2 = context;
            Uri uri = Uri.parse("user/login");
            ActivityLauncher.launch(uri, "parse(uri)", context2, uri, extras, null);
        }
    }

    /**
     * Arity 1 tells the Kotlin Lambda base that this is a one-argument function.
     */
    public LoginOrVipClickHandler() {
        super(1);
    }
}
