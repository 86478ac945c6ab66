/*
 * Toggles the title indicator of an article tab as the tab's layout gains or loses focus, using
 * the view holder that ArticleTabPresenter passes in when it builds the holder.
 */
package com.home.presenter;

import android.view.View;

public final class ArticleTabFocusListener implements View.OnFocusChangeListener {
    public final ArticleTabPresenter.ArticleTabViewHolder viewHolder;

    public ArticleTabFocusListener(ArticleTabPresenter.ArticleTabViewHolder articleTabViewHolder) {
        this.viewHolder = articleTabViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        ArticleTabPresenter.ArticleTabViewHolder articleTabViewHolder = viewHolder;
        // The view argument is ignored; true shows the indicator and false hides it.
        if (z) {
            articleTabViewHolder.titleView.showIndicator();
        } else {
            articleTabViewHolder.titleView.hideIndicator();
        }
    }
}
