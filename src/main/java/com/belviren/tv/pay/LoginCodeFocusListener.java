/*
 * Switches the login screen to code mode when its view gains focus. Losing focus does nothing, so
 * the mode stays until another view, such as one using LoginQrFocusListener, takes focus.
 */
package com.belviren.tv.pay;

import android.view.View;

import com.belviren.tv.user.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginCodeFocusListener implements View.OnFocusChangeListener {
    public final LoginActivity activity;
    public LoginCodeFocusListener(LoginActivity activity) { this.activity = activity; }

    @Override
    public final void onFocusChange(View view, boolean z) {
        LoginActivity loginActivity = this.activity;
        int i = LoginActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        if (z) {
            loginActivity.switchLoginMode("code");
        }
    }
}
