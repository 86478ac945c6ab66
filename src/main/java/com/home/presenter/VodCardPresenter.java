/*
 * Presenter for video cards in the search layout. onCreateViewHolder inflates item_search and
 * caches the image and title views. onBindViewHolder fills them from a VodCommon, loading the
 * static image through ImageViewLoader.loadGroupCover and the title through TextViews.setText. No
 * listeners are attached, and unbinding does nothing.
 */
package com.home.presenter;

import com.ext.TextViews;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.c.data.VodCommon;
import com.c.leanback.ui.ImgConstraintLayout;
import com.network.ImageViewLoader;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class VodCardPresenter extends Presenter {

    /**
     * Inner class that references its presenter. The layout must hold img_vod as an ImageView,
     * lyt_img as an ImgConstraintLayout and txt_title as a TextView, or the constructor's casts
     * fail.
     */
    public final class VodCardViewHolder extends Presenter.ViewHolder {
        @NotNull
        public final ImageView imageView;
        @NotNull
        public final TextView titleView;

        public VodCardViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.img_vod);
            this.imageView = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.lyt_img);
            ImgConstraintLayout imgConstraintLayout = (ImgConstraintLayout) findViewById2;
            findViewById = view.findViewById(R.id.txt_title);
            this.titleView = (TextView) findViewById;
        }
    }

    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        // Items that are not VodCommon leave the card showing whatever the recycled holder showed
        // before.
        if (item instanceof VodCommon) {
            VodCardViewHolder holder = (VodCardViewHolder) viewHolder;
            ImageView imageView = holder.imageView;
            VodCommon vodCommon = (VodCommon) item;
            ImageViewLoader.loadGroupCover(imageView, vodCommon.getImageStatic());
            TextViews.setText(holder.titleView, vodCommon.getTitle());
        }
    }

    @Override
    @NotNull
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View inflate = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_search, viewGroup, false);
        return new VodCardViewHolder(inflate);
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
    }
}
