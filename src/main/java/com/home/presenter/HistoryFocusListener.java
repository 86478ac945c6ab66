/*
 * Focus listener for a history card that makes its play overlay visible when focus arrives and
 * gone when it leaves.
 */
package com.home.presenter;

import android.view.View;

public final class HistoryFocusListener implements View.OnFocusChangeListener {
    /**
     * Holder whose playLayout is toggled; HistoryPresenter creates one listener per holder when it
     * builds the card.
     */
    public final HistoryPresenter.HistoryViewHolder holder;

    public HistoryFocusListener(HistoryPresenter.HistoryViewHolder historyViewHolder) {
        this.holder = historyViewHolder;
    }

    // Shows the play overlay while the image is focused
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        HistoryPresenter.HistoryViewHolder historyViewHolder = this.holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyViewHolder, "$viewHolder");
        historyViewHolder.playLayout.setVisibility(hasFocus ? 0 : 8);
    }
}
