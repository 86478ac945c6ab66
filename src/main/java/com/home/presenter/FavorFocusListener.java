/*
 * Focus listener for a favourites card that makes its play overlay visible when focus arrives and
 * gone when it leaves.
 */
package com.home.presenter;

import android.view.View;

public final class FavorFocusListener implements View.OnFocusChangeListener {
    /**
     * Holder whose playLayout is toggled; FavorPresenter creates one listener per holder when it
     * builds the card.
     */
    public final FavorPresenter.FavorViewHolder holder;

    public FavorFocusListener(FavorPresenter.FavorViewHolder favorViewHolder) {
        this.holder = favorViewHolder;
    }

    // Shows the play overlay while the image is focused
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        FavorPresenter.FavorViewHolder favorViewHolder = this.holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favorViewHolder, "$viewHolder");
        favorViewHolder.playLayout.setVisibility(hasFocus ? 0 : 8);
    }
}
