/*
 * Leanback presenter for playback sources. onCreateViewHolder inflates the source item layout into
 * a SourceViewHolder that caches six views. onBindViewHolder fills those views from a
 * VodPlaySourcesItem: name with total, tip, selection, tag, ban overlay and accelerate marker. Any
 * other item type leaves the holder unchanged.
 */
package com.home.presenter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.Presenter;

import com.c.data.VodPlaySourcesItem;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class SourcePresenter extends Presenter {

    /**
     * All six child views are looked up once here, so that binding only sets text, backgrounds and
     * visibility.
     */
    public final class SourceViewHolder extends Presenter.ViewHolder {
        @NotNull
        public final TextView accelerateText;
        @NotNull
        public final View banBackground;
        @NotNull
        public final ConstraintLayout layout;
        @NotNull
        public final TextView nameText;
        @NotNull
        public final TextView tagText;
        @NotNull
        public final TextView tipText;

        public SourceViewHolder(@NotNull View view) {
            super(view);
            View findViewById = view.findViewById(R.id.lyt_source_item);
            this.layout = (ConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.txt_source_name);
            this.nameText = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.txt_source_tip);
            this.tipText = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.txt_source_tag);
            this.tagText = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.txt_source_accelerate);
            this.accelerateText = (TextView) findViewById5;
            View findViewById6 = view.findViewById(R.id.bg_ban);
            this.banBackground = findViewById6;
        }
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        if (item instanceof VodPlaySourcesItem) {
            SourceViewHolder sourceViewHolder = (SourceViewHolder) viewHolder;
            // The total is appended in parentheses. For example, a name of "Line A" with a total
            // of 12 shows "Line A(12)".
            sourceViewHolder.nameText.setText(((VodPlaySourcesItem) item).getName() + '(' + ((VodPlaySourcesItem) item).getTotal() + ')');
            sourceViewHolder.tipText.setText(((VodPlaySourcesItem) item).getTips());
            sourceViewHolder.layout.setActivated(((VodPlaySourcesItem) item).getSelected());
            TextView tagText = sourceViewHolder.tagText;
            // 8 is View.GONE and 0 is View.VISIBLE, so an empty tag hides the tag view. getTag
            // must not return null.
            int visibility = 8;
            if (((VodPlaySourcesItem) item).getTag().length() > 0) {
                visibility = 0;
            }
            tagText.setVisibility(visibility);
            // The background and text are set even while the tag view is hidden, so a reused
            // holder never shows stale tag content once it becomes visible.
            sourceViewHolder.tagText.setBackgroundResource(((VodPlaySourcesItem) item).getTagRes());
            sourceViewHolder.tagText.setText(((VodPlaySourcesItem) item).getTag());
            // The ban overlay is shown only for banned sources and is removed from layout
            // otherwise.
            sourceViewHolder.banBackground.setVisibility(((VodPlaySourcesItem) item).isBan() ? 0 : 8);
            // The accelerate marker follows isNeedAccelerate in the same way: it is GONE when the
            // flag is false and VISIBLE when it is true.
            sourceViewHolder.accelerateText.setVisibility(!((VodPlaySourcesItem) item).isNeedAccelerate() ? 8 : 0);
        }
    }

    @Override
    @NotNull
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View view = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_vod_detail_source, viewGroup, false);
        return new SourceViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        // nothing to release
    }
}
