/*
 * Renders Time1 entries as image cards. onCreateViewHolder inflates item_time1 and caches the
 * image, title, date and scalable item layout in a Time1ViewHolder. onBindViewHolder loads the
 * item's static image through ImageViewLoader.loadGroupCover, sets the title and date text, and
 * passes the URL to ViewLinker.linkTo with the item layout. It follows PlaceholderPresenter but
 * adds a cover image and shows the title without a fallback.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.Presenter;

import com.c.data.Time1;
import com.c.leanback.ui.ScaleImgConstraintLayout;
import kotlin.jvm.internal.Intrinsics;
import com.network.ImageViewLoader;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;
import com.util.ViewLinker;

import org.jetbrains.annotations.NotNull;

public final class Time1Presenter extends Presenter {
    @Override
    @NotNull
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = BuilderFinisher.inflate(parent, "parent", R.layout.item_time1, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new Time1ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Any non-Time1 item leaves the holder's views as the last bind set them.
        if (item instanceof Time1) {
            // The cast holds only for holders created by this presenter; any other
            // Presenter.ViewHolder throws ClassCastException.
            Time1ViewHolder holder = (Time1ViewHolder) viewHolder;
            ImageViewLoader.loadGroupCover(holder.imageView, ((Time1) item).getImageStatic());
            // Unlike on the placeholder card, an empty title is shown here as empty text.
            holder.titleView.setText(((Time1) item).getTitle());
            holder.dateView.setText(((Time1) item).getVodDate());
            ViewLinker.linkTo(holder.itemLayout, ((Time1) item).getUrl());
        }
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        // The image view is not cleared on unbind, so a recycled card keeps its old cover until
        // the next bind calls loadGroupCover.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    public final class Time1ViewHolder extends Presenter.ViewHolder {
        @NotNull
        public final TextView dateView;
        @NotNull
        public final ImageView imageView;
        @NotNull
        public final ScaleImgConstraintLayout itemLayout;
        @NotNull
        public final TextView titleView;

        public Time1ViewHolder(View view) {
            super(view);
            // All six lookups are null-checked, so a layout without one of these ids fails when
            // the holder is built. lyt_img and lyt_line are only checked by their casts and are
            // not stored.
            View findViewById = view.findViewById(R.id.lyt_img);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.lyt_img)");
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.lyt_item);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.lyt_item)");
            this.itemLayout = (ScaleImgConstraintLayout) findViewById2;
            View findViewById3 = view.findViewById(R.id.img_time);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.img_time)");
            this.imageView = (ImageView) findViewById3;
            View findViewById4 = view.findViewById(R.id.txt_title);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.txt_title)");
            this.titleView = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.txt_date);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.txt_date)");
            this.dateView = (TextView) findViewById5;
            View findViewById6 = view.findViewById(R.id.lyt_line);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.lyt_line)");
            FrameLayout frameLayout = (FrameLayout) findViewById6;
        }
    }
}
