/*
 * Presents a Vod1Placeholder tile inflated from item_vod1_placeholder. On bind, the placeholder's
 * title goes into the more-text, with a fixed label used when the title is empty. Items of any
 * other type are skipped, and unbinding does nothing.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.c.data.Vod1Placeholder;
import com.c.leanback.ui.ImgConstraintLayout;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class Vod1PlaceholderPresenter extends Presenter {

    @Override
    public @NotNull Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = BuilderFinisher.inflate(parent, "parent", R.layout.item_vod1_placeholder, parent, false);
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
        if (item instanceof Vod1Placeholder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // An empty title shows the fixed label, and any other title, such as "All", is shown
            // as is. getTitle() is read twice and must not return null, since its length is taken.
            holder.moreText.setText(((Vod1Placeholder) item).getTitle().length() == 0 ? "查看更多" : ((Vod1Placeholder) item).getTitle());
        }
    }

    public final class ViewHolder extends Presenter.ViewHolder {
        public final @NotNull TextView moreText;

        /**
         * Both lookups are null-checked by Intrinsics, so a layout missing lyt_img or txt_more
         * fails when the holder is built.
         */
        public ViewHolder(View view) {
            super(view);
            View lytImg = view.findViewById(R.id.lyt_img);
            Intrinsics.checkNotNullExpressionValue(lytImg, "view.findViewById(R.id.lyt_img)");
            ImgConstraintLayout layout = (ImgConstraintLayout) lytImg;
            View txtMore = view.findViewById(R.id.txt_more);
            Intrinsics.checkNotNullExpressionValue(txtMore, "view.findViewById(R.id.txt_more)");
            this.moreText = (TextView) txtMore;
        }
    }
}
