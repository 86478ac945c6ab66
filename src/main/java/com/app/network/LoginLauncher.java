package com.app.network;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import com.functions.Function0;
import com.jvm.Lambda;
import com.belvezo.Unit;
import com.navigation.NavigationCallback;
import com.router.Router;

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
     * Opens the "login" route with an empty bundle, using the application as the context.
     */
    public final void run() {
        Application application = this.app;
        Bundle bundle = new Bundle();
        Uri uri = Uri.parse("login");
        Router.navigate(application, uri, bundle, null, new NavigationCallback());
    }
}
