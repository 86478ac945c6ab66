/*
 * Shared click handler that reads the search URL from AppConfig on each click, parses it, and
 * passes it to ActivityLauncher.launch with the clicked view's context and an empty Bundle.
 * FooterPresenter attaches it to the discover button.
 */
package com.home.presenter;

import com.navigation.ActivityLauncher;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.dralafen.AppConfig;

public final class DiscoverClickListener2 implements View.OnClickListener {
    public static final DiscoverClickListener2 INSTANCE = new DiscoverClickListener2();

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        // The URL is read at click time rather than cached, so a changed config value applies on
        // the next click.
        String url = AppConfig.Companion.getSearchUrl();
        Bundle extras = new Bundle();
        Uri parse = Uri.parse(url);
        ActivityLauncher.launch(parse, "parse(uri)", context, parse, extras, null);
    }
}
