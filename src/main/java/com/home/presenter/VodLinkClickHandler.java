/*
 * Item click handler that opens a VodLinkItem's URL. It takes the context from the clicked
 * holder's view, parses the URL and passes both, with an empty Bundle, to the activity launcher.
 * Clicks on other item types do nothing.
 */
package com.home.presenter;

import com.navigation.ActivityLauncher;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.leanback.widget.Presenter;

import com.c.data.VodLinkItem;
import kotlin.jvm.internal.Intrinsics;
import com.talnotix.listeners.ItemPresenter;

import org.jetbrains.annotations.NotNull;
import com.util.AnalyticsUtil;

public final class VodLinkClickHandler implements ItemPresenter.OnItemClickListener {
    @Override
    public void onItemClicked(@NotNull View focusView, @NotNull Presenter.ViewHolder itemViewHolder, @NotNull Object obj) {
        // All three arguments are null-checked together before any other work is done.
        AnalyticsUtil.checkNotNullParameters(focusView, "focusView", itemViewHolder, "itemViewHolder", obj, "item");

        if(obj instanceof VodLinkItem) {
            Context context = itemViewHolder.view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemViewHolder.view.context");
            String url = ((VodLinkItem)obj).getUrl();
            Bundle bundle = new Bundle();
            Uri uri = Uri.parse(url);
            ActivityLauncher.launch(uri, "parse(uri)", context, uri, bundle, null);
        }
    }
}
