/*
 * Presenter for week header tabs. onCreateViewHolder inflates item_week_header directly from the
 * parent's context and caches the frame and the title. onBindViewHolder sets the title and copies
 * the item's selected flag onto the frame's activated state, so the frame's activated state
 * follows selection.
 */
package com.home.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.c.data.SectionBlockWeekSub;
import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;

import org.jetbrains.annotations.NotNull;

public final class WeekHeaderPresenter extends Presenter {

    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (item instanceof SectionBlockWeekSub) {
            WeekHeaderViewHolder vh = (WeekHeaderViewHolder) viewHolder;
            vh.title.setText(((SectionBlockWeekSub) item).getTitle());
            // The activated state is written on every bind, whether true or false, so a recycled
            // header never keeps the previous item's selection.
            vh.layout.setActivated(((SectionBlockWeekSub) item).getSelected());
        }
    }

    @NotNull
    @Override
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_week_header, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026ek_header, parent, false)");
        return new WeekHeaderViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    /**
     * The layout and title are found once for each created view; a missing lyt_week or week_title
     * makes holder creation throw NullPointerException.
     */
    public final class WeekHeaderViewHolder extends Presenter.ViewHolder {
        public final FrameLayout layout;
        public final TextView title;

        public WeekHeaderViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.lyt_week);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.lyt_week)");
            this.layout = (FrameLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.week_title);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.week_title)");
            this.title = (TextView) findViewById2;
        }
    }
}
