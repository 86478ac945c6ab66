/*
 * Presenter for rank tabs. onCreateViewHolder inflates item_tab_rank, caches the tab layout and
 * the title in a holder, and attaches a RankTabFocusListener. onBindViewHolder writes a TagTab's
 * name into the title, and unbinding does nothing.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.leanback.widget.Presenter;

import com.c.data.TagTab;
import com.c.ui.widget.IndicatorTextView;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class RankTabPresenter extends Presenter {

    /**
     * Inner class, so each holder references its presenter. lyt_tab must be a LinearLayout and
     * tab_main_title an IndicatorTextView, or the casts fail.
     */
    public final class RankTabViewHolder extends Presenter.ViewHolder {
        @NotNull
        public final LinearLayout tabLayout;
        @NotNull
        public final IndicatorTextView titleView;

        public RankTabViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.lyt_tab);
            this.tabLayout = (LinearLayout) findViewById;
            findViewById = view.findViewById(R.id.tab_main_title);
            this.titleView = (IndicatorTextView) findViewById;
        }
    }

    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        // Only TagTab items are bound; anything else keeps the recycled holder's previous title.
        if (item instanceof TagTab) {
            ((RankTabViewHolder) viewHolder).titleView.setText(((TagTab) item).getName());
        }
    }

    @Override
    @NotNull
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View inflate = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_tab_rank, viewGroup, false);
        RankTabViewHolder rankTabViewHolder = new RankTabViewHolder(inflate);
        rankTabViewHolder.tabLayout.setOnFocusChangeListener(new RankTabFocusListener(rankTabViewHolder));
        return rankTabViewHolder;
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
    }
}
