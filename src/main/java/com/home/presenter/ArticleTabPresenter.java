/*
 * Leanback presenter for article category tabs. onCreateViewHolder inflates item_tab_article and
 * wraps it in a holder that caches the tab layout and the title view. It then attaches an
 * ArticleTabFocusListener so that focus drives the title indicator. onBindViewHolder writes an
 * ArticleCate's title into the cached view, and unbinding does nothing.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.leanback.widget.Presenter;

import com.c.data.ArticleCate;
import com.c.ui.widget.IndicatorTextView;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class ArticleTabPresenter extends Presenter {

    /**
     * This is an inner (non-static) class, so each holder keeps a reference to the presenter that
     * created it. The layout must contain lyt_tab as a LinearLayout and tab_main_title as an
     * IndicatorTextView, or the casts below fail.
     */
    public final class ArticleTabViewHolder extends Presenter.ViewHolder {
        @NotNull
        public final LinearLayout tabLayout;
        @NotNull
        public final IndicatorTextView titleView;

        public ArticleTabViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.lyt_tab);
            this.tabLayout = (LinearLayout) findViewById;
            findViewById = view.findViewById(R.id.tab_main_title);
            this.titleView = (IndicatorTextView) findViewById;
        }
    }

    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        // Items of any other type leave the recycled holder's previous title in place.
        if (item instanceof ArticleCate) {
            ((ArticleTabViewHolder) viewHolder).titleView.setText(((ArticleCate) item).getTitle());
        }
    }

    @Override
    @NotNull
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View inflate = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_tab_article, viewGroup, false);
        ArticleTabViewHolder articleTabViewHolder = new ArticleTabViewHolder(inflate);
        // The listener sits on the tab layout, not on the title, so the indicator follows focus of
        // the whole tab.
        articleTabViewHolder.tabLayout.setOnFocusChangeListener(new ArticleTabFocusListener(articleTabViewHolder));
        return articleTabViewHolder;
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
    }
}
