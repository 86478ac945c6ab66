/*
 * Routes row item clicks to ActivityLauncher. A VodLinkItem or LinkItem has its URL parsed and
 * launched with the item view's context and an empty Bundle, and every other item is ignored. The
 * same type also acts as an ExoPlayer ExtractorsFactory that always yields the AMR extractor set.
 * DefaultLinkRowPresenter uses DEFAULT as its row click handler.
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
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;

import java.util.Map;

// One class serving both as a row item click handler and as an extractors factory.
public final class ExtractorClickListener implements BaseOnItemViewClickedListener, ExtractorsFactory {
    /**
     * Two stateless shared instances that behave identically.
     */
    public static final ExtractorClickListener DEFAULT = new ExtractorClickListener();
    public static final ExtractorClickListener ALTERNATE = new ExtractorClickListener();

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        // VodLinkItem is tested first. Both branches run the same launch steps and differ only in
        // which type's getUrl is read.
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
    public Extractor[] createExtractors() {
        return AmrExtractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return createExtractors();
    }
}
