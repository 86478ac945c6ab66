/*
 * Renders Vod2 items as Leanback cards with a cover image and a title. When the item has a bottom
 * label, the card also shows a rank row holding that label and a fixed rank image resource.
 * onCreateViewHolder inflates the card and wraps it in a Vod2ViewHolder that finds each child view
 * once, and onBindViewHolder fills those views per item. No focus listener is attached, and
 * unbinding releases nothing.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c.data.Vod2;
import com.c.leanback.ui.ImgConstraintLayout;
import com.network.ImageViewLoader;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import androidx.leanback.widget.Presenter;

import org.jetbrains.annotations.NotNull;

public final class Vod2Presenter extends Presenter {
    /**
     * Non-static inner class, so each holder keeps a reference to its presenter; the rank layout,
     * rank image and bottom label are kept so binding can toggle and fill them.
     */
    public final class Vod2ViewHolder extends ViewHolder {
        @NotNull
        public final TextView bottomLabel;
        @NotNull
        public final ImageView imageView;
        @NotNull
        public final ImageView rankImageView;
        @NotNull
        public final LinearLayout rankLayout;
        @NotNull
        public final TextView titleView;

        /**
         * Each lookup is null-checked and cast, so a layout that lacks one of these ids, or holds
         * another view type under one, fails when the holder is built; lyt_img must be an
         * ImgConstraintLayout even though it is dropped.
         */
        public Vod2ViewHolder(View view) {
            super(view);
            View lytImg = view.findViewById(R.id.lyt_img);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lytImg, "view.findViewById(R.id.lyt_img)");
            // The image container is only type-checked here, it is not kept
            ImgConstraintLayout imageLayout = (ImgConstraintLayout) lytImg;
            View txtTitle = view.findViewById(R.id.txt_title);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(txtTitle, "view.findViewById(R.id.txt_title)");
            this.titleView = (TextView) txtTitle;
            View imgVod = view.findViewById(R.id.img_vod);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imgVod, "view.findViewById(R.id.img_vod)");
            this.imageView = (ImageView) imgVod;
            View imgRank = view.findViewById(R.id.img_rank);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imgRank, "view.findViewById(R.id.img_rank)");
            this.rankImageView = (ImageView) imgRank;
            View lytRank = view.findViewById(R.id.lyt_rank);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lytRank, "view.findViewById(R.id.lyt_rank)");
            this.rankLayout = (LinearLayout) lytRank;
            View txtBottom = view.findViewById(R.id.txt_bottom);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(txtBottom, "view.findViewById(R.id.txt_bottom)");
            this.bottomLabel = (TextView) txtBottom;
        }
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, @NotNull Object item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        // Items that are not Vod2 are skipped, so the card keeps whatever a previous bind showed;
        // the holder cast requires a holder made by this presenter.
        if (item instanceof Vod2) {
            Vod2ViewHolder vod2ViewHolder = (Vod2ViewHolder) viewHolder;
            ImageView imageView = vod2ViewHolder.imageView;
            Vod2 vod2 = (Vod2) item;
            ImageViewLoader.loadGroupCover(imageView, vod2.getImageStatic());
            vod2ViewHolder.titleView.setText(vod2.getTitle());
            String label = vod2.getBottomLabel();
            // Holds the rank row's visibility: 0 keeps it visible, and it becomes 8, gone, when
            // there is no label.
            int i = 0;
            // Presence is decided by length, not by isBlank as in the other presenters: "" hides
            // the rank row, but "  " has length 2 and shows it.
            int length = label.length();
            boolean hasBottomLabel = true;
            if (length <= 0) {
                hasBottomLabel = false;
            }
            // The rank badge is shown only when there is a bottom label
            LinearLayout rankLayout = vod2ViewHolder.rankLayout;
            if (!hasBottomLabel) {
                i = 8;
            }
            rankLayout.setVisibility(i);
            // Text and rank image are set only when a label exists; with no label they are left as
            // an earlier bind set them.
            if (hasBottomLabel) {
                vod2ViewHolder.bottomLabel.setText(vod2.getBottomLabel());
                // The same rank image resource is loaded for every item that has a label.
                ImageViewLoader.loadAny(vod2ViewHolder.rankImageView, R.mipmap.appm_rank_top);
            }
        }
    }

    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View inflate = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_vod2, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new Vod2ViewHolder(inflate);
    }

    /**
     * Nothing is released on unbind; the next bind of a Vod2 item resets the image, the title and
     * the rank row visibility.
     */
    @Override
    public void onUnbindViewHolder(@NotNull ViewHolder viewHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
