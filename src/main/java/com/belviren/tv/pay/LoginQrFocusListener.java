/*
 * Puts the login screen into QR code mode when its view gains focus, passing the literal "qrcode"
 * to switchLoginMode. Focus loss is ignored; LoginCodeFocusListener switches back to "code".
 */
package com.belviren.tv.pay;

import android.view.View;

import com.belviren.tv.user.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginQrFocusListener implements View.OnFocusChangeListener {
    public final LoginActivity activity;
    public LoginQrFocusListener(LoginActivity activity) { this.activity = activity; }

    @Override
    public final void onFocusChange(View view, boolean z) {
        LoginActivity loginActivity = this.activity;
        int i = LoginActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        if (z) {
            loginActivity.switchLoginMode("qrcode");
        }
    }
}
