/*
 * Shared click listener that opens the configured search URL, passing the clicked view's context
 * and an empty Bundle to the activity launcher.
 */
package com.home.presenter;

import com.navigation.ActivityLauncher;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.dralafen.AppConfig;
import kotlin.jvm.internal.Intrinsics;

public final class DiscoverClickListener implements View.OnClickListener {
    /**
     * The listener keeps no state, so this one instance can serve every view it is attached to.
     */
    public static final DiscoverClickListener INSTANCE = new DiscoverClickListener();

    @Override
    public final void onClick(View it) {
        Context applicationContext = it.getContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "it.context");
        String url = AppConfig.INSTANCE.getSearchUrl();
        Bundle bundle = new Bundle();
        Uri uri = Uri.parse(url);
        ActivityLauncher.launch(uri, "parse(uri)", applicationContext, uri, bundle, null);
    }
}
