/*
 * Shows a good card's tip text only while the card has focus and is not activated, and hides it
 * otherwise.
 */
package com.Q1;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class VipGoodFocusListener implements View.OnFocusChangeListener {
    public final VipPresenter.VipViewHolder $viewHolder;

    public VipGoodFocusListener(VipPresenter.VipViewHolder vipViewHolder) {
        this.$viewHolder = vipViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(this.$viewHolder, "$viewHolder");
        TextView textView = this.$viewHolder.tipText;
        boolean showTip = false;
        // For example, a card that is focused but already activated gives false, so the tip goes
        // GONE (8).
        if (hasFocus && !view.isActivated()) {
            showTip = true;
        }
        textView.setVisibility(showTip ? 0 : 8);
    }
}
