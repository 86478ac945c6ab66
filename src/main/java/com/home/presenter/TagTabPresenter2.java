/*
 * Leanback presenter for tag tabs. onCreateViewHolder inflates item_tag_tab_channel into a
 * TagTabViewHolder, which looks up its frame and title views once. onBindViewHolder copies a
 * TagTab's name into the title and its selected flag into the frame's activated state. Unbinding
 * only checks for null, so views keep their last bound values until they are bound again.
 */
package com.home.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.c.data.TagTab;
import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;

import org.jetbrains.annotations.NotNull;

public final class TagTabPresenter2 extends androidx.leanback.widget.Presenter {
    @Override // androidx.leanback.widget.Presenter
    public void onBindViewHolder(@NotNull androidx.leanback.widget.Presenter.ViewHolder viewHolder, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Non-TagTab items leave the holder as it was, still showing whatever it was last bound
        // to.
        if (item instanceof TagTab) {
            // The cast holds because onCreateViewHolder below returns a TagTabViewHolder on every
            // call.
            TagTabViewHolder holder = (TagTabViewHolder) viewHolder;
            holder.titleView.setText(((TagTab) item).getName());
            // Activated state is set on every bind, so a reused holder that showed a selected tab
            // is reset when bound to an unselected one.
            holder.tabLayout.setActivated(((TagTab) item).isSelected());
        }
    }

    @Override // androidx.leanback.widget.Presenter
    public void onUnbindViewHolder(@NotNull androidx.leanback.widget.Presenter.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override // androidx.leanback.widget.Presenter
    @NotNull
    public androidx.leanback.widget.Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the leanback grid adds the returned view to the parent
        // itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tag_tab_channel, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf\u2026b_channel, parent, false)");
        return new TagTabViewHolder(inflate);
    }

    public final class TagTabViewHolder extends androidx.leanback.widget.Presenter.ViewHolder {
        @NotNull
        public final FrameLayout tabLayout;
        @NotNull
        public final TextView titleView;

        /**
         * Views are looked up once here so that binding does no lookups; a layout missing either
         * id fails the null check and throws at creation.
         */
        public TagTabViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.lyt_tab);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.lyt_tab)");
            this.tabLayout = (FrameLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.tab_main_title);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tab_main_title)");
            this.titleView = (TextView) findViewById2;
        }
    }
}
