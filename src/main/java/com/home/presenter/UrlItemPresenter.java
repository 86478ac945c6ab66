/*
 * Combines a click listener, an ExoPlayer extractor factory and a Bundleable creator in one class.
 * A click on a VodLinkItem, LinkItem or ItemSearchHistory parses the item's URL and hands it to
 * ActivityLauncher with the clicked view's context. Extractor requests always yield FLAC
 * extractors, and fromBundle always rebuilds a PlaybackException. HeaderPaddingPresenter assigns
 * FLAC_INSTANCE to rowAdapter when its focusable flag is set.
 */
package com.home.presenter;

import com.navigation.ActivityLauncher;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.c.data.ItemSearchHistory;
import com.c.data.LinkItem;
import com.c.data.VodLinkItem;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class UrlItemPresenter implements androidx.leanback.widget.BaseOnItemViewClickedListener, Bundleable.Creator, ExtractorsFactory {
    /**
     * The class has no fields, so all three instances behave the same whatever their names.
     */
    public static final UrlItemPresenter FLAC_INSTANCE = new UrlItemPresenter();
    public static final UrlItemPresenter TS_INSTANCE = new UrlItemPresenter();
    public static final UrlItemPresenter OTHER_INSTANCE = new UrlItemPresenter();

    @Override // androidx.leanback.widget.BaseOnItemViewClickedListener
    public void onItemClicked(androidx.leanback.widget.Presenter.ViewHolder itemViewHolder, Object item, androidx.leanback.widget.RowPresenter.ViewHolder rowViewHolder, Object row) {
        // The three branches differ only in the item type the URL is read from; each launches with
        // the parsed Uri twice, a fresh empty Bundle and a null last argument. Items of any other
        // type, and null, are ignored.
        if (item instanceof VodLinkItem) {
            Context context = itemViewHolder.view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemViewHolder.view.context");
            String url = ((VodLinkItem) item).getUrl();
            Bundle bundle = new Bundle();
            Uri uri = Uri.parse(url);
            ActivityLauncher.launch(uri, "parse(uri)", context, uri, bundle, null);
        } else if (item instanceof LinkItem) {
            Context context2 = itemViewHolder.view.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "itemViewHolder.view.context");
            String url2 = ((LinkItem) item).getUrl();
            Bundle bundle2 = new Bundle();
            Uri uri2 = Uri.parse(url2);
            ActivityLauncher.launch(uri2, "parse(uri)", context2, uri2, bundle2, null);
        } else if (item instanceof ItemSearchHistory) {
            Context context3 = itemViewHolder.view.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "itemViewHolder.view.context");
            String url3 = ((ItemSearchHistory) item).getUrl();
            Bundle bundle3 = new Bundle();
            Uri uri3 = Uri.parse(url3);
            ActivityLauncher.launch(uri3, "parse(uri)", context3, uri3, bundle3, null);
        }
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        // Every call returns FLAC extractors, whatever the actual format of the source.
        return FlacExtractor.FACTORY.createExtractors();
    }

    /**
     * The URI-aware form ignores the URI and the response headers and returns the plain extractors.
     */
    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return createExtractors();
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // Every instance decodes the bundle as a PlaybackException.
        return PlaybackException.CREATOR.fromBundle(bundle);
    }
}
