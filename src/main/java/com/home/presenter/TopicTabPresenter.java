/*
 * Leanback presenter for topic tabs. onCreateViewHolder inflates item_tab_topic through
 * BuilderFinisher, wraps it in a TopicTabViewHolder and attaches a focus listener and an
 * activated-state listener, each given the holder. onBindViewHolder fills the title and subtitle
 * from a TopicTabItem and shows the subtitle only for the selected item. The holder's views are
 * looked up once and shared by binding and both listeners.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.c.data.TopicTabItem;
import com.c.ui.widget.IndicatorTextView;
import com.c.ui.widget.XuLinearLayout;
import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class TopicTabPresenter extends androidx.leanback.widget.Presenter {
    @Override // androidx.leanback.widget.Presenter
    public void onBindViewHolder(@NotNull androidx.leanback.widget.Presenter.ViewHolder viewHolder, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Other item types are skipped, leaving a reused holder's previous text in place.
        if (item instanceof TopicTabItem) {
            // This cast holds because onCreateViewHolder() below always creates a TopicTabViewHolder.
            TopicTabViewHolder holder = (TopicTabViewHolder) viewHolder;
            holder.titleView.setText(((TopicTabItem) item).getTitle());
            holder.subtitleView.setText(((TopicTabItem) item).getSubTitle());
            // 0 and 8 are View.VISIBLE and View.GONE, so an unselected tab's subtitle is hidden
            // and takes no space in the layout.
            holder.subtitleView.setVisibility(((TopicTabItem) item).isSelected() ? 0 : 8);
        }
    }

    @Override // androidx.leanback.widget.Presenter
    public void onUnbindViewHolder(@NotNull androidx.leanback.widget.Presenter.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override // androidx.leanback.widget.Presenter
    @NotNull
    public androidx.leanback.widget.Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        // The view is inflated without attaching it, so the grid adds it to the parent later.
        View inflate = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_tab_topic, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        TopicTabViewHolder holder = new TopicTabViewHolder(inflate);
        // Both listeners hold this holder and act on the same views that binding updates; they are
        // created once per holder, not on each bind.
        holder.tabLayout.setOnFocusChangeListener(new GenreTabFocusListener(holder));
        holder.tabLayout.setOnActivatedStateChangedListener(new TabFocusListener(holder));
        return holder;
    }

    public final class TopicTabViewHolder extends androidx.leanback.widget.Presenter.ViewHolder {
        @NotNull
        public final XuLinearLayout tabLayout;
        @NotNull
        public final IndicatorTextView titleView;
        @NotNull
        public final TextView subtitleView;

        /**
         * Each lookup must find its id and each view must match its cast type, or construction
         * throws.
         */
        public TopicTabViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.lyt_tab);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.lyt_tab)");
            this.tabLayout = (XuLinearLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.tab_main_title);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tab_main_title)");
            this.titleView = (IndicatorTextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.tab_sub_title);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tab_sub_title)");
            this.subtitleView = (TextView) findViewById3;
        }
    }
}
