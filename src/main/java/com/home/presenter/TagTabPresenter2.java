package com.home.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.c.data.TagTab;
import com.h4.Intrinsics;
import com.tormedex.tvd1.R;

import org.jetbrains.annotations.NotNull;

/**
 * Binds TagTab names. Selection is shown through the frame's activated state, not through
 * visibility.
 */
public final class TagTabPresenter2 extends androidx.leanback.widget.k {
    @Override // androidx.leanback.widget.k
    public void c(@NotNull androidx.leanback.widget.k.a viewHolder, @NotNull Object item) {
        Intrinsics.f(viewHolder, "viewHolder");
        Intrinsics.f(item, "item");
        // Items that are not TagTab are ignored, so the holder keeps its previous text and state.
        if (item instanceof TagTab) {
            TagTabViewHolder holder = (TagTabViewHolder) viewHolder;
            holder.titleView.setText(((TagTab) item).getName());
            // Activated state is set on every bind, so a recycled holder never carries over the
            // previous tab's selection.
            holder.tabLayout.setActivated(((TagTab) item).isSelected());
        }
    }

    @Override // androidx.leanback.widget.k
    public void f(@NotNull androidx.leanback.widget.k.a viewHolder) {
        Intrinsics.f(viewHolder, "viewHolder");
    }

    @Override // androidx.leanback.widget.k
    @NotNull
    public androidx.leanback.widget.k.a e(@NotNull ViewGroup viewGroup) {
        Intrinsics.f(viewGroup, "parent");
        // The parent supplies layout params only. The view is not attached here.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tag_tab_channel, viewGroup, false);
        Intrinsics.e(inflate, "from(parent.context).inf\u2026b_channel, parent, false)");
        return new TagTabViewHolder(inflate);
    }

    public final class TagTabViewHolder extends androidx.leanback.widget.k.a {
        @NotNull
        public final FrameLayout tabLayout;
        @NotNull
        public final TextView titleView;

        /**
         * The layout must provide lyt_tab as a FrameLayout and tab_main_title as a TextView.
         */
        public TagTabViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.lyt_tab);
            Intrinsics.e(findViewById, "view.findViewById(R.id.lyt_tab)");
            this.tabLayout = (FrameLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.tab_main_title);
            Intrinsics.e(findViewById2, "view.findViewById(R.id.tab_main_title)");
            this.titleView = (TextView) findViewById2;
        }
    }
}
