/*
 * Renders Time1Placeholder items as cards in a leanback row. onCreateViewHolder inflates
 * item_time1_placeholder and wraps it in a PlaceholderViewHolder, which caches the two text views
 * and the scalable item layout. onBindViewHolder fills the caption and date and passes the item's
 * URL to ViewLinker.linkTo with that layout. Items of any other type are left unbound.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.Presenter;

import com.c.data.Time1Placeholder;
import com.c.leanback.ui.ScaleImgConstraintLayout;
import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;
import com.util.ViewLinker;

import org.jetbrains.annotations.NotNull;

public final class PlaceholderPresenter extends Presenter {
    @Override
    @NotNull
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = BuilderFinisher.inflate(parent, "parent", R.layout.item_time1_placeholder, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new PlaceholderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (item instanceof Time1Placeholder) {
            // The cast holds only for holders made by this presenter's onCreateViewHolder; a
            // holder from any other presenter throws ClassCastException.
            PlaceholderViewHolder holder = (PlaceholderViewHolder) viewHolder;
            TextView textView = holder.moreView;
            String title = ((Time1Placeholder) item).getTitle();
            // An empty title falls back to a fixed label: "" shows that label, while "Next week"
            // is shown as is. A null title throws NullPointerException here.
            boolean isEmpty = title.length() == 0;
            CharSequence str = title;
            if (isEmpty) {
                str = "查看更多";
            }
            textView.setText(str);
            holder.dateView.setText(((Time1Placeholder) item).getVodDate());
            ViewLinker.linkTo(holder.itemLayout, ((Time1Placeholder) item).getUrl());
        }
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        // Unbind releases nothing, so the holder keeps its last texts until it is bound again.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    /**
     * As an inner class, it can only be created through an enclosing presenter instance, as
     * onCreateViewHolder does.
     */
    public final class PlaceholderViewHolder extends Presenter.ViewHolder {
        @NotNull
        public final TextView dateView;
        @NotNull
        public final TextView moreView;
        @NotNull
        public final ScaleImgConstraintLayout itemLayout;

        public PlaceholderViewHolder(View view) {
            super(view);
            // Every lookup is null-checked, so a layout that lacks any of the five ids fails when
            // the holder is created rather than at bind time. lyt_img and lyt_line are only
            // type-checked by their casts and are not stored.
            View findViewById = view.findViewById(R.id.lyt_img);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.lyt_img)");
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.lyt_item);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.lyt_item)");
            this.itemLayout = (ScaleImgConstraintLayout) findViewById2;
            View findViewById3 = view.findViewById(R.id.txt_date);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.txt_date)");
            this.dateView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.lyt_line);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.lyt_line)");
            FrameLayout frameLayout = (FrameLayout) findViewById4;
            View findViewById5 = view.findViewById(R.id.txt_more);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.txt_more)");
            this.moreView = (TextView) findViewById5;
        }
    }
}
