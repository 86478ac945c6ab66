/*
 * Reacts to the outcome of an image load for an ad card. A failed load asks the presenter to show
 * its placeholder on the error holder. A successful load reveals the image and its border, hides
 * the text, and only then makes the card's layout clickable. The item, activity and uri are kept
 * solely to build the ItemClickListener at that point, so a card whose image never loads gets no
 * click action from this class.
 */
package com.home.presenter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.c.marketing.base.ItemInfo;
import coil.request.ImageRequest;
import coil.request.ImageResult;

import org.jetbrains.annotations.NotNull;

public final class CardLoadListener implements ImageRequest.Listener {

    public final UserInfoPresenter presenter;
    public final UserInfoPresenter.UserInfoViewHolder errorHolder;
    public final UserInfoPresenter.UserInfoViewHolder holder;
    public final ItemInfo itemInfo;
    public final FragmentActivity activity;
    public final String uri;

    public CardLoadListener(
        UserInfoPresenter presenter,
        UserInfoPresenter.UserInfoViewHolder errorHolder,
        UserInfoPresenter.UserInfoViewHolder holder,
        ItemInfo itemInfo,
        FragmentActivity activity,
        String uri
    ) {
        this.presenter = presenter;
        this.errorHolder = errorHolder;
        this.holder = holder;
        this.itemInfo = itemInfo;
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onStart(@NotNull ImageRequest request) {
        // No action on start
    }

    @Override
    public void onCancel(@NotNull ImageRequest request) {
        // No action on cancel
    }

    @Override
    public void onError(@NotNull ImageRequest request, @NotNull Throwable throwable) {
        // The presenter decides how the placeholder looks, and it is applied to errorHolder, which
        // is held apart from holder and is the one the caller chose for the failure case.
        presenter.showAdPlaceholder(errorHolder);
    }

    @Override
    public void onSuccess(@NotNull ImageRequest request, @NotNull ImageResult.Metadata metadata) {
        UserInfoPresenter.UserInfoViewHolder viewHolder = holder;
        viewHolder.adImage.setVisibility(View.VISIBLE);
        viewHolder.borderView.setVisibility(View.VISIBLE);
        viewHolder.adText.setVisibility(View.GONE);
        this.holder.adLayout.setOnClickListener(new ItemClickListener(itemInfo, activity, uri));
    }
}
