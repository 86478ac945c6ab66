/*
 * Renders VodCommon items as Leanback cards with a cover image, a title, a rank badge and optional
 * top-right and bottom labels. onCreateViewHolder inflates the item_vod_common3 layout into a
 * VodRankViewHolder that finds each child view once. onBindViewHolder fills those views per item,
 * takes the badge's text and background from the item, and hides blank labels. No focus listener
 * is attached, and unbinding releases nothing.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.c.data.VodCommon;
import com.c.leanback.ui.ImgConstraintLayout;
import com.network.ImageViewLoader;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import androidx.leanback.widget.Presenter;

import org.jetbrains.annotations.NotNull;

public final class VodRankPresenter extends Presenter {
    /**
     * Non-static inner class, so each holder keeps a reference to its presenter; only the five
     * views that binding writes to are kept.
     */
    public final class VodRankViewHolder extends ViewHolder {
        @NotNull
        public final TextView bottomLabel;
        @NotNull
        public final ImageView imageView;
        /**
         * Badge whose text and background both come from the bound item, so both change together
         * on each bind.
         */
        @NotNull
        public final TextView rankText;
        @NotNull
        public final TextView titleView;
        @NotNull
        public final TextView topRightLabel;

        /**
         * Each lookup is null-checked and cast, so a layout that lacks one of these ids, or holds
         * another view type under one, fails when the holder is built; lyt_img must be an
         * ImgConstraintLayout even though it is dropped.
         */
        public VodRankViewHolder(View view) {
            super(view);
            View imgVod = view.findViewById(R.id.img_vod);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imgVod, "view.findViewById(R.id.img_vod)");
            this.imageView = (ImageView) imgVod;
            View lytImg = view.findViewById(R.id.lyt_img);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lytImg, "view.findViewById(R.id.lyt_img)");
            // The image container is only type-checked here, it is not kept
            ImgConstraintLayout imageLayout = (ImgConstraintLayout) lytImg;
            View txtTitle = view.findViewById(R.id.txt_title);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(txtTitle, "view.findViewById(R.id.txt_title)");
            this.titleView = (TextView) txtTitle;
            View txtRank = view.findViewById(R.id.txt_rank);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(txtRank, "view.findViewById(R.id.txt_rank)");
            this.rankText = (TextView) txtRank;
            View txtRight = view.findViewById(R.id.txt_right);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(txtRight, "view.findViewById(R.id.txt_right)");
            this.topRightLabel = (TextView) txtRight;
            View txtBottom = view.findViewById(R.id.txt_bottom);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(txtBottom, "view.findViewById(R.id.txt_bottom)");
            this.bottomLabel = (TextView) txtBottom;
        }
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, @NotNull Object item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        // Items that are not VodCommon are skipped, so the card keeps whatever a previous bind
        // showed; the holder cast requires a holder made by this presenter.
        if (item instanceof VodCommon) {
            VodRankViewHolder vodRankViewHolder = (VodRankViewHolder) viewHolder;
            ImageView imageView = vodRankViewHolder.imageView;
            VodCommon vodCommon = (VodCommon) item;
            ImageViewLoader.loadGroupCover(imageView, vodCommon.getImageStatic());
            vodRankViewHolder.titleView.setText(vodCommon.getTitle());
            vodRankViewHolder.rankText.setText(vodCommon.getRankText());
            // rankIndexRes() must return a drawable resource id, since its result is passed
            // straight to setBackgroundResource.
            vodRankViewHolder.rankText.setBackgroundResource(vodCommon.rankIndexRes());
            vodRankViewHolder.topRightLabel.setText(vodCommon.getTopRightLabel());
            boolean bottomVisible = false;
            // isBlank is true for empty or whitespace-only text: "" and "  " hide the label, while
            // "HD" shows it.
            vodRankViewHolder.topRightLabel.setVisibility(kotlin.text.StringsKt.isBlank(vodCommon.getTopRightLabel()) ? 8 : 0);
            vodRankViewHolder.bottomLabel.setText(vodCommon.getBottomLabel());
            TextView bottomLabel = vodRankViewHolder.bottomLabel;
            // The bottom label follows the same rule through a flag that starts false and turns
            // true only for non-blank text.
            if (!kotlin.text.StringsKt.isBlank(vodCommon.getBottomLabel())) {
                bottomVisible = true;
            }
            bottomLabel.setVisibility(bottomVisible ? 0 : 8);
        }
    }

    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View inflate = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_vod_common3, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new VodRankViewHolder(inflate);
    }

    /**
     * Nothing is released on unbind; the next bind of a VodCommon item overwrites the image, the
     * badge, the texts and the label visibility.
     */
    @Override
    public void onUnbindViewHolder(@NotNull ViewHolder viewHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
