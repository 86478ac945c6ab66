/*
 * Zero-argument callback bound to an Application. invoke runs run, which asks Navigator to open
 * the login route using the application as its context, then returns Unit.INSTANCE so it fits any
 * Function0 slot.
 */
package com.app.network;

import com.navigation.Navigator;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.navigation.NavigationCallback;

public final class LoginLauncher extends Lambda implements Function0 {
    public final Application app;

    public LoginLauncher(Application application) {
        super(0);
        this.app = application;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    /**
     * Opens the "user/login" route with an empty bundle, using the application as the context.
     */
    public final void run() {
        Application application = this.app;
        Bundle bundle = new Bundle();
        Uri uri = Uri.parse("user/login");
        // A new NavigationCallback is created on each call, and the fourth argument is passed as
        // null.
        Navigator.openRoute(application, uri, bundle, null, new NavigationCallback());
    }
}
