/*
 * Binds a time-based content card from a Time2 item. The card shows a cover image, a title, a date
 * with the video count drawn as the CamelTextView's right text, an optional year and a click link.
 * Time2ViewHolder resolves the views once per inflation. onBindViewHolder overwrites every stored
 * view on each call, so recycled holders carry nothing over from earlier items.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.Presenter;

import com.c.data.Time2;
import com.c.leanback.ui.ScaleImgConstraintLayout;
import com.c.ui.tv.CamelTextView;
import com.util.ViewLinker;
import com.network.ImageViewLoader;
import com.layout.BuilderFinisher;
import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;

import org.jetbrains.annotations.NotNull;
import com.text.StringUtils;

public final class Time2Presenter extends Presenter {

    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (item instanceof Time2) {
            Time2ViewHolder time2ViewHolder = (Time2ViewHolder) viewHolder;

            // The static image and the target view are handed to ImageViewLoader.loadGroupCover,
            // which performs the load.
            ImageViewLoader.loadGroupCover(time2ViewHolder.timeImage, ((Time2) item).getImageStatic());
            time2ViewHolder.titleText.setText(((Time2) item).getTitle());
            CamelTextView dateText = time2ViewHolder.dateText;
            // The count goes in rightText and the date in the main text. requestLayout sits
            // between them so the new right text is measured.
            dateText.rightText = ((Time2) item).getVodCount();
            dateText.requestLayout();
            dateText.setText(((Time2) item).getVodDate());
            TextView yearText = time2ViewHolder.yearText;
            yearText.setText(((Time2) item).getVodYear());
            // 8 is View.GONE and 0 is View.VISIBLE, so an empty year collapses the view rather
            // than leaving an empty gap.
            int i = StringUtils.isEmpty(((Time2) item).getVodYear()) ? 8 : 0 ;
            yearText.setVisibility(i);
            // Each bind links the whole card to this item's URL, replacing the link left by a
            // previous item.
            ViewLinker.linkTo(time2ViewHolder.itemLayout, ((Time2) item).getUrl());
        }
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = BuilderFinisher.inflate(parent, "parent", R.layout.item_time2, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new Time2ViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(@NotNull ViewHolder viewHolder) {
        // Only the null check runs; image loads started in bind are not cancelled here.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    public final class Time2ViewHolder extends ViewHolder {
        @NotNull
        public final ScaleImgConstraintLayout itemLayout;

        @NotNull
        public final ImageView timeImage;

        @NotNull
        public final TextView titleText;

        @NotNull
        public final TextView yearText;

        @NotNull
        public final CamelTextView dateText;

        /**
         * The layout must contain all seven ids looked up below. lyt_img, img_time and lyt_line
         * are null-checked as well, though the holder keeps only the views it binds.
         */
        public Time2ViewHolder(View view) {
            super(view);
            ConstraintLayout imgLayout = view.findViewById(R.id.lyt_img);
            Intrinsics.checkNotNullExpressionValue(imgLayout, "view.findViewById(R.id.lyt_img)");
            View view2 = view.findViewById(R.id.lyt_item);
            Intrinsics.checkNotNullExpressionValue(view2, "view.findViewById(R.id.lyt_item)");
            this.itemLayout = (ScaleImgConstraintLayout) view2;
            ImageView imgTime = view.findViewById(R.id.img_time);
            Intrinsics.checkNotNullExpressionValue(imgTime, "view.findViewById(R.id.img_time)");
            this.timeImage = (ImageView) imgTime;
            View textTitle = view.findViewById(R.id.txt_title);
            Intrinsics.checkNotNullExpressionValue(textTitle, "view.findViewById(R.id.txt_title)");
            this.titleText = (TextView) textTitle;
            View view3 = view.findViewById(R.id.txt_year);
            Intrinsics.checkNotNullExpressionValue(view3, "view.findViewById(R.id.txt_year)");
            this.yearText = (TextView) view3;
            View viewFindViewById = view.findViewById(R.id.txt_date);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "view.findViewById(R.id.txt_date)");
            this.dateText = (CamelTextView) viewFindViewById;
            FrameLayout lineLayout = view.findViewById(R.id.lyt_line);
            Intrinsics.checkNotNullExpressionValue(lineLayout, "view.findViewById(R.id.lyt_line)");

        }
    }
}
