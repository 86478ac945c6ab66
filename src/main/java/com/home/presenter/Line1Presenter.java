/*
 * Leanback presenter for Line1 items, shown as a cover image plus a title. onCreateViewHolder
 * inflates item_line1, and Line1ViewHolder looks up the image and title views once.
 * onBindViewHolder loads the item's static image through the group-cover loader and sets the
 * title. Items that are not Line1 are skipped, so a recycled holder keeps its previous content.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.c.data.Line1;
import com.c.leanback.ui.ImgConstraintLayout;
import com.network.ImageViewLoader;
import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class Line1Presenter extends Presenter {
    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        if(item instanceof Line1) {
            // The cast relies on this presenter having created the holder in onCreateViewHolder; a
            // holder from another presenter throws ClassCastException.
            Line1ViewHolder vh = (Line1ViewHolder)viewHolder;
            ImageViewLoader.loadGroupCover(vh.image, ((Line1)item).getImageStatic());
            vh.title.setText(((Line1)item).getTitle());
        }
    }

    @NotNull
    @Override
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View view = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_line1, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new Line1ViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    /**
     * Caches the cover ImageView and the title TextView from the inflated layout; both are final
     * and set once for each created view.
     */
    public final class Line1ViewHolder extends Presenter.ViewHolder {
        public final ImageView image;
        public final TextView title;
        
        public Line1ViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.img_vod);
            // Each lookup is checked at once, so a layout without img_vod, lyt_img or txt_title
            // throws NullPointerException while the holder is being built.
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.img_vod)");
            this.image = (ImageView)findViewById;
            View findViewById2 = view.findViewById(R.id.lyt_img);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.lyt_img)");
            ImgConstraintLayout vipIconContainer = (ImgConstraintLayout)findViewById2;
            View findViewById3 = view.findViewById(R.id.txt_title);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.txt_title)");
            this.title = (TextView) findViewById3;
        }
    }
}
