/*
 * Opens the URL of a clicked ItemSearchKey. The item's URL string is parsed into a Uri and handed
 * to ActivityLauncher.launch together with the clicked view's Context, a new empty Bundle and
 * null.
 */
package com.home.presenter;

import com.navigation.ActivityLauncher;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.leanback.widget.Presenter;

import com.c.data.ItemSearchKey;
import kotlin.jvm.internal.Intrinsics;
import com.talnotix.listeners.ItemPresenter;

import org.jetbrains.annotations.NotNull;
import com.util.AnalyticsUtil;

public final class ItemClickHandler implements ItemPresenter.OnItemClickListener {
    @Override
    public void onItemClicked(@NotNull View focusView, @NotNull Presenter.ViewHolder itemViewHolder, @NotNull Object item) {
        AnalyticsUtil.checkParametersNotNull(focusView, "focusView", itemViewHolder, "itemViewHolder", item, "item");
        // Clicks on any other item type do nothing.
        if (item instanceof ItemSearchKey) {
            Context context = itemViewHolder.view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemViewHolder.view.context");
            String uri = ((ItemSearchKey) item).getUrl();
            Bundle bundle = new Bundle();
            Uri parse = Uri.parse(uri);
            ActivityLauncher.launch(parse, "parse(uri)", context, parse, bundle, null);
        }
    }
}
