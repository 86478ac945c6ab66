/*
 * Presents a Vod1 video card inflated from item_vod1, whose holder caches the cover image and
 * three text views. Binding loads the cover through ImageViewLoader from the item's static image
 * info, then sets the title. It also fills the top-right and bottom labels, hiding each label view
 * when its text is empty, so the card shows only the badges that exist. Items of other types leave
 * the holder as it was.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.c.data.Vod1;
import com.c.leanback.ui.ImgConstraintLayout;
import com.network.ImageViewLoader;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import com.text.StringUtils;

public final class Vod1Presenter extends Presenter {

    @Override
    public @NotNull Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = BuilderFinisher.inflate(parent, "parent", R.layout.item_vod1, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (item instanceof Vod1) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // The cover loader receives the whole static image info rather than a bare URL.
            ImageViewLoader.loadGroupCover(holder.coverImage, ((Vod1) item).getImageStatic());
            // The title is set without a fallback, unlike the two labels below, whose views can be
            // hidden.
            holder.titleText.setText(((Vod1) item).getTitle());
            holder.topRightText.setText(((Vod1) item).getTopRightLabel());
            // Visibility is recomputed on every bind, so a recycled card that showed a badge hides
            // it when the new item has none; for example, a top-right label "" gives GONE and
            // "VIP" gives VISIBLE.
            holder.topRightText.setVisibility(StringUtils.isEmpty(((Vod1) item).getTopRightLabel()) ? View.GONE : View.VISIBLE);
            holder.bottomText.setText(((Vod1) item).getBottomLabel());
            // The bottom label follows the same rule, independently of the top-right one, so a
            // card can show either, both or neither.
            holder.bottomText.setVisibility(StringUtils.isEmpty(((Vod1) item).getBottomLabel()) ? View.GONE : View.VISIBLE);
        }
    }

    public final class ViewHolder extends Presenter.ViewHolder {
        public final @NotNull ImageView coverImage;
        public final @NotNull TextView titleText;
        public final @NotNull TextView topRightText;
        public final @NotNull TextView bottomText;

        /**
         * Each lookup is checked by Intrinsics before its cast, so a layout without one of these
         * ids fails while the holder is built rather than on first bind.
         */
        public ViewHolder(View view) {
            super(view);
            View imgVod = view.findViewById(R.id.img_vod);
            Intrinsics.checkNotNullExpressionValue(imgVod, "view.findViewById(R.id.img_vod)");
            this.coverImage = (ImageView) imgVod;
            View lytImg = view.findViewById(R.id.lyt_img);
            Intrinsics.checkNotNullExpressionValue(lytImg, "view.findViewById(R.id.lyt_img)");
            ImgConstraintLayout layout = (ImgConstraintLayout) lytImg;
            View txtTitle = view.findViewById(R.id.txt_title);
            Intrinsics.checkNotNullExpressionValue(txtTitle, "view.findViewById(R.id.txt_title)");
            this.titleText = (TextView) txtTitle;
            View txtRight = view.findViewById(R.id.txt_right);
            Intrinsics.checkNotNullExpressionValue(txtRight, "view.findViewById(R.id.txt_right)");
            this.topRightText = (TextView) txtRight;
            View txtBottom = view.findViewById(R.id.txt_bottom);
            Intrinsics.checkNotNullExpressionValue(txtBottom, "view.findViewById(R.id.txt_bottom)");
            this.bottomText = (TextView) txtBottom;
        }
    }
}
