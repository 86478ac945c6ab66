/*
 * Handles a click on the ad start view as a one-argument Kotlin function. Every click is logged as
 * a "vodStart" ad event. The ad then either starts an APK update through InstallHelper or opens
 * its link as a route through Navigator. The ad info, view and link are fixed at construction and
 * read again on each click.
 */
package com.brirotia.player.listener;

import com.navigation.Navigator;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.c.marketing.base.ItemInfo;
import com.c.player.component.XuTvAdStartView;
import com.dralafen.AnalyticsEvents;
import com.solvefen.InstallHelper;
import com.util.StringResources;
import com.util.Toasts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * 广告启动视图点击监听器 - 处理广告点击事件，支持下载APK或打开链接
 */
public final class AdStartClickListener extends Lambda implements Function1 {
    public final ItemInfo adInfo;
    public final XuTvAdStartView adStartView;
    public final String linkUrl;

    public AdStartClickListener(ItemInfo info, XuTvAdStartView adStartView, String url) {
        super(1);
        this.adInfo = info;
        this.adStartView = adStartView;
        this.linkUrl = url;
    }

    @Override
    public Object invoke(Object arg) {
        // Generic entry point: casts the argument to View, so anything else throws
        // ClassCastException, then returns Unit.
        invoke((View) arg);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AnalyticsEvents.logAdEvent("vodStart");
        // Download ads show a toast and hand the link to the installer; every other ad routes the
        // link through Navigator.
        if (adInfo.isDownloadApk()) {
            Intrinsics.checkNotNullParameter(this.adStartView, "<this>");
            Toasts.showText(StringResources.getAppString(com.tormedex.tvd1.R.string.common_update_toast_ad));
            InstallHelper installHelper = InstallHelper.instance;
            // The link is set on the installer before checkUpdate runs with the view's activity.
            installHelper.applyUpdateUrl(this.linkUrl);
            installHelper.checkUpdate(this.adStartView.activity);
        } else {
            Context context = this.adStartView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String url = this.linkUrl;
            Bundle bundle = new Bundle();
            // The parsed link is passed with a new empty Bundle.
            Uri uri = Uri.parse(url);
            Navigator.openRoute(context, uri, bundle);
        }
    }
}
