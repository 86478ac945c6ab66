/*
 * Launches the URL of a clicked VodLinkItem or LinkItem through ActivityLauncher, with the item
 * view's context and an empty Bundle, and ignores all other items. As a Bundleable.Creator it
 * rebuilds an ExoPlayer MediaMetadata from a Bundle. LinkRowPresenter installs DEFAULT when its
 * clicks are enabled.
 */
package com.home.presenter;

import com.navigation.ActivityLauncher;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import com.c.data.LinkItem;
import com.c.data.VodLinkItem;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaMetadata;

// One class serving as a row item click handler and a bundle creator.
public final class MixedLinkClickListener implements BaseOnItemViewClickedListener, Bundleable.Creator {
    /**
     * Three stateless shared instances that behave identically.
     */
    public static final MixedLinkClickListener DEFAULT = new MixedLinkClickListener();
    public static final MixedLinkClickListener ALTERNATE = new MixedLinkClickListener();
    public static final MixedLinkClickListener EXTRA = new MixedLinkClickListener();

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        // The VodLinkItem check comes before LinkItem. Both paths parse getUrl with Uri.parse and
        // launch the result the same way.
        if (item instanceof VodLinkItem) {
            Context context = itemViewHolder.view.getContext();
            String uri = ((VodLinkItem) item).getUrl();
            Bundle extras = new Bundle();
            Uri parse = Uri.parse(uri);
            ActivityLauncher.launch(parse, "parse(uri)", context, parse, extras, null);
        } else if (item instanceof LinkItem) {
            Context context = itemViewHolder.view.getContext();
            String uri = ((LinkItem) item).getUrl();
            Bundle extras = new Bundle();
            Uri parse = Uri.parse(uri);
            ActivityLauncher.launch(parse, "parse(uri)", context, parse, extras, null);
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Delegates entirely to MediaMetadata.CREATOR, so the returned object is whatever that
        // creator builds.
        return MediaMetadata.CREATOR.fromBundle(bundle);
    }
}
