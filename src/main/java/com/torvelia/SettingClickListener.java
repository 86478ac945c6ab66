/*
 * Click handler that AppInitializer attaches to the right button of every state view, routing to
 * the settings screen through Navigator.
 */
package com.torvelia;

import com.navigation.Navigator;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SettingClickListener implements View.OnClickListener {
    public static final SettingClickListener instance = new SettingClickListener();

    // Opens the app settings with the DoH selection preselected
    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        Bundle bundle = new Bundle();
        // The route's query parameter carries the only argument, so the Bundle stays empty.
        Uri uri = Uri.parse("setting/app?selectDoh=1");
        Navigator.openRoute(context, uri, bundle);
    }
}
