/*
 * Handles row item clicks by launching a clicked VodLinkItem's URL through ActivityLauncher, with
 * the item view's context and an empty Bundle; every other item type is ignored. As a
 * Bundleable.Creator it hands bundles to ExoPlayer's MediaItem.LiveConfiguration creator.
 */
package com.home.presenter;

import com.navigation.ActivityLauncher;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import com.c.data.VodLinkItem;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;

// One class serving both as a row item click handler and as a bundle creator.
public final class VodClickListener implements BaseOnItemViewClickedListener, Bundleable.Creator {
    /**
     * Two stateless shared instances that behave identically.
     */
    public static final VodClickListener DEFAULT = new VodClickListener();
    public static final VodClickListener ALTERNATE = new VodClickListener();

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        if (item instanceof VodLinkItem) {
            Context context = itemViewHolder.view.getContext();
            String uri = ((VodLinkItem) item).getUrl();
            Bundle extras = new Bundle();
            Uri parse = Uri.parse(uri);
            ActivityLauncher.launch(parse, "parse(uri)", context, parse, extras, null);
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // The returned object is whatever MediaItem.LiveConfiguration.CREATOR builds from the
        // bundle.
        return MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle);
    }
}
