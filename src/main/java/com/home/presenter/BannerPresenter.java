/*
 * Leanback presenter that renders banner items as a single image card. onCreateViewHolder inflates
 * item_banner1 and wraps it in a BannerViewHolder that finds the image view once. onBindViewHolder
 * then tags the root view with the bound item and passes the item's static image to the shared
 * image loader. Items of any other type are skipped, so a recycled view keeps whatever it showed
 * before.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.c.data.Banner1;
import com.c.leanback.ui.ImgConstraintLayout;
import com.network.ImageViewLoader;
import com.google.android.material.imageview.ShapeableImageView;
import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class BannerPresenter extends Presenter {
    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object obj) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(obj, "item");
        if (obj instanceof Banner1) {
            // The cast holds only for holders made by this presenter's onCreateViewHolder; a
            // holder of another type throws ClassCastException.
            BannerViewHolder vh = (BannerViewHolder) viewHolder;
            // Storing the item as the view tag means code that holds only the view can read back
            // the bound Banner1 with getTag().
            vh.view.setTag(obj);
            ImageViewLoader.loadGroupBanner(vh.image, ((Banner1) obj).getImageStatic());
        }
    }

    @NotNull
    @Override
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View view = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_banner1, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new BannerViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    /**
     * Keeps the ShapeableImageView that bind loads into, so binding never searches the view tree
     * again.
     */
    public final class BannerViewHolder extends Presenter.ViewHolder {
        public final ShapeableImageView image;

        public BannerViewHolder(View view) {
            super(view);

            View findViewById = view.findViewById(R.id.img_banner);
            // checkNotNullExpressionValue throws NullPointerException if the layout has no
            // img_banner, so a bad layout fails when the holder is built rather than at bind.
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.img_banner)");
            this.image = (ShapeableImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.lyt_img);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.lyt_img)");
            ImgConstraintLayout imgConstraintLayout = (ImgConstraintLayout) findViewById2;
        }
    }
}
