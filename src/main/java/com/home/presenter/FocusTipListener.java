/*
 * Shows the tip layout when the watched view gains focus and makes the tip text follow focus.
 * Every focus change, gained or lost, restarts a 4-second timer whose runnable later hides the tip
 * layout.
 */
package com.home.presenter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FocusTipListener implements View.OnFocusChangeListener {
    public final SectionVodDetailPresenter.ViewHolder holder;

    public FocusTipListener(SectionVodDetailPresenter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {

        Intrinsics.checkNotNullParameter(holder, "this$0");
        if (z) holder.fullTipLayout.setVisibility(View.VISIBLE);
        holder.fullTipText.setVisibility(z ? View.VISIBLE : View.GONE);
        // Removing first keeps at most one pending hide, so rapid focus changes push the hide back
        // instead of stacking runnables.
        view.removeCallbacks(holder.hideFullTipRunnable);
        view.postDelayed(holder.hideFullTipRunnable, 4000L);
    }
}
