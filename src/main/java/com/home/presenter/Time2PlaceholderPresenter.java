/*
 * Binds a "see more" placeholder card for a time-based row. onBindViewHolder copies a title, a
 * date, an optional year and a link from a Time2Placeholder into views that
 * Time2PlaceholderViewHolder looks up once at creation. Items of any other type leave the holder
 * untouched. Unbind releases nothing, so every bound view is overwritten on the next bind.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.Presenter;

import com.c.data.Time2Placeholder;
import com.c.leanback.ui.ScaleImgConstraintLayout;
import com.c.ui.tv.CamelTextView;
import com.util.ViewLinker;
import com.layout.BuilderFinisher;
import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;

import org.jetbrains.annotations.NotNull;
import com.text.StringUtils;

public final class Time2PlaceholderPresenter extends Presenter {

    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (item instanceof Time2Placeholder) {
            Time2PlaceholderViewHolder holder = (Time2PlaceholderViewHolder) viewHolder;
            TextView moreTxt = holder.moreText;
            String title = ((Time2Placeholder) item).getTitle();
            // getTitle must not return null, since length() is called on it; an empty title falls
            // back to "查看更多".
            moreTxt.setText(title.length() == 0 ? "查看更多" : title);
            CamelTextView dateTxt = holder.dateText;
            String vodDate = ((Time2Placeholder) item).getVodDate();

            // The same date string feeds both the CamelTextView's rightText and its main text.
            // requestLayout follows the rightText change so the view is measured again with it.
            dateTxt.rightText = vodDate;
            dateTxt.requestLayout();
            dateTxt.setText(vodDate);
            TextView yearTxt = holder.yearText;
            yearTxt.setText(((Time2Placeholder) item).getVodYear());
            // 8 is View.GONE and 0 is View.VISIBLE, so an empty year removes the year view from
            // the layout instead of leaving blank space.
            yearTxt.setVisibility(StringUtils.isEmpty(((Time2Placeholder) item).getVodYear()) ? 8 : 0);

            // The whole item layout is linked to this placeholder's URL on every bind, so a
            // recycled holder follows the new item.
            ViewLinker.linkTo(holder.itemLayout, ((Time2Placeholder) item).getUrl());

        }
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        // The view is built from item_time2_placeholder through BuilderFinisher; the holder's
        // lookups depend on the ids in that layout.
        View view = BuilderFinisher.inflate(parent, "parent", R.layout.item_time2_placeholder, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new Time2PlaceholderViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(@NotNull ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    public final class Time2PlaceholderViewHolder extends ViewHolder {
        @NotNull
        public final ScaleImgConstraintLayout itemLayout;

        @NotNull
        public final TextView yearText;

        @NotNull
        public final CamelTextView dateText;

        @NotNull
        public final TextView moreText;

        /**
         * Every id looked up here must exist in the layout or its null check throws. That includes
         * lyt_img, img_time, txt_title and lyt_line, which are checked but not kept.
         */
        public Time2PlaceholderViewHolder(View view) {
            super(view);

            ConstraintLayout imgLayout = view.findViewById(R.id.lyt_img);
            Intrinsics.checkNotNullExpressionValue(imgLayout, "view.findViewById(R.id.lyt_img)");
            View view2 = view.findViewById(R.id.lyt_item);
            Intrinsics.checkNotNullExpressionValue(view2, "view.findViewById(R.id.lyt_item)");
            this.itemLayout = (ScaleImgConstraintLayout) view2;
            ImageView imgTime = view.findViewById(R.id.img_time);
            Intrinsics.checkNotNullExpressionValue(imgTime, "view.findViewById(R.id.img_time)");
            TextView textTitle = view.findViewById(R.id.txt_title);
            Intrinsics.checkNotNullExpressionValue(textTitle, "view.findViewById(R.id.txt_title)");
            View view3 = view.findViewById(R.id.txt_year);
            Intrinsics.checkNotNullExpressionValue(view3, "view.findViewById(R.id.txt_year)");
            this.yearText = (TextView) view3;
            View viewFindViewById = view.findViewById(R.id.txt_date);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "view.findViewById(R.id.txt_date)");
            this.dateText = (CamelTextView) viewFindViewById;
            FrameLayout lineLayout = view.findViewById(R.id.lyt_line);
            Intrinsics.checkNotNullExpressionValue(lineLayout, "view.findViewById(R.id.lyt_line)");
            View view4 = view.findViewById(R.id.txt_more);
            Intrinsics.checkNotNullExpressionValue(view4, "view.findViewById(R.id.txt_more)");
            this.moreText = (TextView) view4;
        }
    }
}
