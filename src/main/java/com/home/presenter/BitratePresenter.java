/*
 * Leanback presenter for bitrate choices. onCreateViewHolder inflates the bitrate item layout and
 * wraps the resulting view in a BitrateViewHolder. onBindViewHolder then copies a PlayUrlItem's
 * name and selected flag into that holder. Items of any other type are not bound, so a recycled
 * holder keeps whatever it showed before.
 */
package com.home.presenter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.Presenter;

import com.c.data.PlayUrlItem;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class BitratePresenter extends Presenter {

    /**
     * Looks up the container and the name view once, when the holder is built, so that binding
     * only has to set values on them.
     */
    public final class BitrateViewHolder extends Presenter.ViewHolder {
        @NotNull
        public final ConstraintLayout layout;
        @NotNull
        public final TextView nameText;

        public BitrateViewHolder(@NotNull View view) {
            super(view);
            View findViewById = view.findViewById(R.id.lyt_bitrate_item);
            this.layout = (ConstraintLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.txt_bitrate_name);
            this.nameText = (TextView) findViewById2;
        }
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        if (item instanceof PlayUrlItem) {
            // The cast assumes the holder was made by this presenter's onCreateViewHolder; a
            // holder of another type throws ClassCastException.
            BitrateViewHolder bitrateViewHolder = (BitrateViewHolder) viewHolder;
            bitrateViewHolder.nameText.setText(((PlayUrlItem) item).getName());
            // The selected flag becomes the container's activated state, which drawables in the
            // layout that have an activated state can react to.
            bitrateViewHolder.layout.setActivated(((PlayUrlItem) item).isSelected());
        }
    }

    @Override
    @NotNull
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        View view = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_vod_detail_bitrate, viewGroup, false);
        return new BitrateViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        // nothing to release
    }
}
