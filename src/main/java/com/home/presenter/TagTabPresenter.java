/*
 * Shows TagTab items as selectable tabs. Each holder inflates item_tag_tab_later and keeps its
 * container and title view. Binding writes the tag's name and maps its selected flag onto the
 * container's activated state. Other item types are ignored on bind.
 */
package com.home.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.c.data.TagTab;
import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;

import org.jetbrains.annotations.NotNull;

public final class TagTabPresenter extends Presenter {
    @Override
    @NotNull
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the leanback grid attaches the returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_tab_later, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026tab_later, parent, false)");
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (item instanceof TagTab) {
            TagViewHolder holder = (TagViewHolder) viewHolder;
            holder.titleView.setText(((TagTab) item).getName());
            // The activated state is independent of focus and selection, and drawables with
            // state_activated entries respond to it. Rebinding a recycled holder with a TagTab
            // whose isSelected is false clears the state.
            holder.container.setActivated(((TagTab) item).isSelected());
        }
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        // Unbind releases nothing; the text and activated state stay until the next bind.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    public final class TagViewHolder extends Presenter.ViewHolder {
        @NotNull
        public final FrameLayout container;
        @NotNull
        public final TextView titleView;

        public TagViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.lyt_tab);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.lyt_tab)");
            this.container = (FrameLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.tab_main_title);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tab_main_title)");
            this.titleView = (TextView) findViewById2;
        }
    }
}
