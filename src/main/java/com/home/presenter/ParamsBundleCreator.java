/*
 * Serves three unrelated callback roles, with the type field picking behaviour in only one of
 * them. As a leanback click listener it opens a VodLinkItem's URL through ActivityLauncher. As an
 * ExoPlayer ExtractorsFactory it always returns Matroska extractors. As a Bundleable.Creator it
 * rebuilds Player.Commands for type 1 and DefaultTrackSelector.Parameters for every other type.
 */
package com.home.presenter;

import com.navigation.ActivityLauncher;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.c.data.VodLinkItem;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class ParamsBundleCreator implements androidx.leanback.widget.BaseOnItemViewClickedListener, Bundleable.Creator, ExtractorsFactory {
    public static final ParamsBundleCreator NONE_INSTANCE = new ParamsBundleCreator(0);
    public static final ParamsBundleCreator MODE_INSTANCE_1 = new ParamsBundleCreator(1);
    public static final ParamsBundleCreator MODE_INSTANCE_2 = new ParamsBundleCreator(2);
    public static final ParamsBundleCreator MODE_INSTANCE_3 = new ParamsBundleCreator(3);
    /**
     * Read only by fromBundle; click handling and extractor creation behave the same for every
     * value.
     */
    public final int type;

    public ParamsBundleCreator(int type) {
        this.type = type;
    }

    @Override // androidx.leanback.widget.BaseOnItemViewClickedListener
    public void onItemClicked(androidx.leanback.widget.Presenter.ViewHolder itemViewHolder, Object item, androidx.leanback.widget.RowPresenter.ViewHolder rowViewHolder, Object row) {
        // Items of any other type, and null, are ignored.
        if (item instanceof VodLinkItem) {
            Context context = itemViewHolder.view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemViewHolder.view.context");
            String url = ((VodLinkItem) item).getUrl();
            Bundle bundle = new Bundle();
            Uri uri = Uri.parse(url);
            // The same parsed Uri is passed twice, together with a fresh empty Bundle and null as
            // the last argument.
            ActivityLauncher.launch(uri, "parse(uri)", context, uri, bundle, null);
        }
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        return MatroskaExtractor.FACTORY.createExtractors();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        // The URI and response headers are ignored, so every source gets the same Matroska
        // extractors.
        return createExtractors();
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // Types 0, 2 and 3 all fall through to the default branch; only type 1 yields
        // Player.Commands.
        switch (this.type) {
            case 1:
                return Player.Commands.CREATOR.fromBundle(bundle);
            default:
                return DefaultTrackSelector.Parameters.CREATOR.fromBundle(bundle);
        }
    }
}
