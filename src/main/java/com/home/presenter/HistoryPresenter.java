/*
 * Renders VodCommon items as Leanback history cards with a cover image, a title, optional
 * top-right and bottom labels, and a centre label filled from the item's play text.
 * onCreateViewHolder inflates the history card and wraps it in a HistoryViewHolder that finds each
 * child view once. It then attaches a HistoryFocusListener to the image container so the play
 * overlay follows focus. onBindViewHolder fills the cached views from each item and hides blank
 * corner labels, and unbinding releases nothing.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.c.data.VodCommon;
import com.c.leanback.ui.ImgConstraintLayout;
import com.network.ImageViewLoader;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import androidx.leanback.widget.Presenter;

import org.jetbrains.annotations.NotNull;

public final class HistoryPresenter extends Presenter {
    /**
     * Non-static inner class, so each holder keeps a reference to its presenter; the seven child
     * views are found once here so binds do no lookups.
     */
    public final class HistoryViewHolder extends ViewHolder {
        @NotNull
        public final TextView bottomLabel;
        /**
         * Binding sets its text from getPlayText() but never changes its visibility, so it keeps
         * the layout's visibility even when the text is blank.
         */
        @NotNull
        public final TextView centerLabel;
        @NotNull
        public final ImageView imageView;
        @NotNull
        public final ImgConstraintLayout imageLayout;
        /**
         * Shown or hidden only by HistoryFocusListener; binding never touches it.
         */
        @NotNull
        public final FrameLayout playLayout;
        @NotNull
        public final TextView titleView;
        @NotNull
        public final TextView topRightLabel;

        /**
         * Each lookup is null-checked and cast, so a layout that lacks one of these ids, or holds
         * another view type under one, fails here when the holder is built rather than during a
         * bind.
         */
        public HistoryViewHolder(View view) {
            super(view);
            View lytImg = view.findViewById(R.id.lyt_img);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lytImg, "view.findViewById(R.id.lyt_img)");
            this.imageLayout = (ImgConstraintLayout) lytImg;
            View lytPlay = view.findViewById(R.id.lyt_play);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lytPlay, "view.findViewById(R.id.lyt_play)");
            this.playLayout = (FrameLayout) lytPlay;
            View imgVod = view.findViewById(R.id.img_vod);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imgVod, "view.findViewById(R.id.img_vod)");
            this.imageView = (ImageView) imgVod;
            View txtTitle = view.findViewById(R.id.txt_title);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(txtTitle, "view.findViewById(R.id.txt_title)");
            this.titleView = (TextView) txtTitle;
            View txtRight = view.findViewById(R.id.txt_right);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(txtRight, "view.findViewById(R.id.txt_right)");
            this.topRightLabel = (TextView) txtRight;
            View txtBottom = view.findViewById(R.id.txt_bottom);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(txtBottom, "view.findViewById(R.id.txt_bottom)");
            this.bottomLabel = (TextView) txtBottom;
            View txtCenter = view.findViewById(R.id.txt_center);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(txtCenter, "view.findViewById(R.id.txt_center)");
            this.centerLabel = (TextView) txtCenter;
        }
    }

    /**
     * Items that are not VodCommon are skipped, so the card keeps whatever a previous bind showed;
     * the holder cast requires a holder made by this presenter.
     */
    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, @NotNull Object item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        if (item instanceof VodCommon) {
            HistoryViewHolder historyViewHolder = (HistoryViewHolder) viewHolder;
            ImageView imageView = historyViewHolder.imageView;
            VodCommon vodCommon = (VodCommon) item;
            ImageViewLoader.loadGroupCover(imageView, vodCommon.getImageStatic());
            historyViewHolder.titleView.setText(vodCommon.getTitle());
            historyViewHolder.topRightLabel.setText(vodCommon.getTopRightLabel());
            boolean bottomVisible = false;
            // isBlank is true for empty or whitespace-only text: "" and "  " hide the label, while
            // "HD" shows it.
            historyViewHolder.topRightLabel.setVisibility(kotlin.text.StringsKt.isBlank(vodCommon.getTopRightLabel()) ? 8 : 0);
            historyViewHolder.bottomLabel.setText(vodCommon.getBottomLabel());
            TextView bottomLabel = historyViewHolder.bottomLabel;
            // The bottom label follows the same rule through a flag that starts false and turns
            // true only for non-blank text.
            if (!kotlin.text.StringsKt.isBlank(vodCommon.getBottomLabel())) {
                bottomVisible = true;
            }
            bottomLabel.setVisibility(bottomVisible ? 0 : 8);
            historyViewHolder.centerLabel.setText(vodCommon.getPlayText());
        }
    }

    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View inflate = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_vod_common_history, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "view");
        HistoryViewHolder historyViewHolder = new HistoryViewHolder(inflate);
        // The listener goes on the image container, not the root card view, so the overlay tracks
        // that container's focus.
        historyViewHolder.imageLayout.setOnFocusChangeListener(new HistoryFocusListener(historyViewHolder));
        return historyViewHolder;
    }

    /**
     * Nothing is released on unbind; the next bind of a VodCommon item overwrites the image, every
     * text and the label visibility.
     */
    @Override
    public void onUnbindViewHolder(@NotNull ViewHolder viewHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
