package com.home.presenter;

import com.navigation.Navigator;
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
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import java.lang.reflect.Constructor;

// One class serving as a row item click handler, a bundle creator and a constructor supplier.
public final class MixedLinkClickListener implements BaseOnItemViewClickedListener, Bundleable.Creator,
        DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {
    /**
     * Three instances of a class with no state, so each behaves the same.
     */
    public static final MixedLinkClickListener DEFAULT = new MixedLinkClickListener();
    public static final MixedLinkClickListener ALTERNATE = new MixedLinkClickListener();
    public static final MixedLinkClickListener EXTRA = new MixedLinkClickListener();

    /**
     * Only delegates to DefaultExtractorsFactory; the checked exceptions come from that call.
     */
    @Override
    public Constructor getConstructor() throws ClassNotFoundException,
            NoSuchMethodException {
        return DefaultExtractorsFactory.a();
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        // VodLinkItem is tested first, so it wins when an item is both kinds. Any other item is
        // ignored.
        if (item instanceof VodLinkItem) {
            Context context = itemViewHolder.view.getContext();
            String uri = ((VodLinkItem) item).getUrl();
            Bundle extras = new Bundle();
            Uri parse = Uri.parse(uri);
            Navigator.openRoute(context, parse, extras);
        } else if (item instanceof LinkItem) {
            Context context = itemViewHolder.view.getContext();
            String uri = ((LinkItem) item).getUrl();
            Bundle extras = new Bundle();
            Uri parse = Uri.parse(uri);
            Navigator.openRoute(context, parse, extras);
        }
    }

    /**
     * Bundle restore is handed to MediaMetadata and does not touch any click state.
     */
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return MediaMetadata.CREATOR.fromBundle(bundle);
    }
}
