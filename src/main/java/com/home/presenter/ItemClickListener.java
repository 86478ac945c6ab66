/*
 * Handles a click on an ad item by one of two routes, chosen by the item's isDownloadApk flag. A
 * download item shows a toast, records the uri with InstallTracker and starts an install through
 * InstallHelper. Any other item opens the uri as a navigation target with an empty Bundle of
 * extras. Both routes act on the uri string given at construction.
 */
package com.home.presenter;

import com.navigation.ActivityLauncher;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.c.marketing.base.ItemInfo;
import com.tormedex.tvd1.R;
import com.util.Toasts;
import com.solvefen.InstallHelper;
import com.solvefen.InstallTracker;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemInfo itemInfo;
    public final FragmentActivity activity;
    public final String uri;

    public ItemClickListener(ItemInfo itemInfo, FragmentActivity activity, String uri) {
        this.itemInfo = itemInfo;
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onClick(View view) {
        // The flag is read at click time from the ItemInfo held by this listener.
        if (this.itemInfo.isDownloadApk()) {
            Toasts.showResToast(this.activity, R.string.common_update_toast_ad, 0, 0, 6); //Show a toast message
            InstallTracker.track(InstallHelper.instance, this.uri);
            InstallHelper.install(InstallHelper.instance, this.activity, null, null, 6);
        } else {
            Context context = view.getContext(); //Get the context from the view
            String str = this.uri; //URI string
            Bundle bundle = new Bundle(); //Bundle for extras
            android.net.Uri parseUri = android.net.Uri.parse(str); //Parse URI string
            ActivityLauncher.launch(parseUri, "parse(uri)", context, parseUri, bundle, null); //Open the URI with the empty bundle
        }
    }
}
