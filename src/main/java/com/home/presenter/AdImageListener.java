/*
 * Reacts to the outcome of the ad image request that SectionVodDetailPresenter enqueues through
 * Coil. A finished load keeps the holder's ad container visible and attaches
 * AdHomePresenter.AdClickListener with the stored item and link, while a failed load logs and
 * collapses the container. The three fields are fixed at construction, and start and cancel do
 * nothing.
 */
package com.home.presenter;

import android.view.View;

import com.c.marketing.base.ItemInfo;
import coil.request.ImageRequest;
import coil.request.ImageResult;
import com.dralafen.LogUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AdImageListener implements ImageRequest.Listener {
    public final SectionVodDetailPresenter.ViewHolder viewHolder;
    public final ItemInfo info;
    public final String linkUrl;

    public AdImageListener(SectionVodDetailPresenter.ViewHolder viewHolder, ItemInfo itemInfo, String linkUrl) {
        this.viewHolder = viewHolder;
        this.info = itemInfo;
        this.linkUrl = linkUrl;
    }

    @Override
    public void onStart(@NotNull ImageRequest imageRequest) {
        Intrinsics.checkNotNullParameter(imageRequest, "request");
    }

    @Override
    public void onSuccess(@NotNull ImageRequest imageRequest, @NotNull ImageResult.Metadata imageMetadata) {
        Intrinsics.checkNotNullParameter(imageMetadata, "metadata");
        this.viewHolder.adLayout.setVisibility(View.VISIBLE);
        // The click handler is attached only here, after the picture has arrived, so an ad whose
        // image fails to load gets no handler from this listener.
        this.viewHolder.adLayout.setOnClickListener(new AdHomePresenter.AdClickListener(this.info, this.linkUrl));
    }

    @Override
    public void onError(@NotNull ImageRequest imageRequest, @NotNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        LogUtil.logError("Top-MK --- fail", null, null, 6);
        // GONE rather than INVISIBLE, so the failed ad gives up its space in the layout.
        this.viewHolder.adLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCancel(@NotNull ImageRequest imageRequest) {
    }
}
