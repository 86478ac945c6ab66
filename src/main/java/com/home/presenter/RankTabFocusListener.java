/*
 * Mirrors a rank tab's focus onto its title indicator, showing it on focus gain and hiding it on
 * loss, through the holder given by RankTabPresenter; the view argument is unused.
 */
package com.home.presenter;

import android.view.View;

public final class RankTabFocusListener implements View.OnFocusChangeListener {
    public final RankTabPresenter.RankTabViewHolder viewHolder;

    public RankTabFocusListener(RankTabPresenter.RankTabViewHolder rankTabViewHolder) {
        this.viewHolder = rankTabViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        RankTabPresenter.RankTabViewHolder rankTabViewHolder = viewHolder;
        if (z) {
            rankTabViewHolder.titleView.showIndicator();
        } else {
            rankTabViewHolder.titleView.hideIndicator();
        }
    }
}
