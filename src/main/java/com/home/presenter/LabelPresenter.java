/*
 * Leanback presenter that shows a VodLabelItem's name in a ScaleTextView. Holders are created from
 * the label item layout, and binding sets only the text. Items of any other type leave the holder
 * unchanged.
 */
package com.home.presenter;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import com.c.data.VodLabelItem;
import com.c.leanback.ui.ScaleTextView;
import com.tormedex.tvd1.R;
import com.layout.BuilderFinisher;

import org.jetbrains.annotations.NotNull;

public final class LabelPresenter extends Presenter {

    /**
     * Caches the label view so that binding does not need a lookup.
     */
    public final class LabelViewHolder extends Presenter.ViewHolder {
        @NotNull
        public final ScaleTextView labelView;

        public LabelViewHolder(@NotNull View view) {
            super(view);
            View findViewById = view.findViewById(R.id.txt_label);
            this.labelView = (ScaleTextView) findViewById;
        }
    }

    @Override
    public void onBindViewHolder(@NotNull Presenter.ViewHolder viewHolder, @NotNull Object item) {
        // Labels have no selection state, so only the text is set here.
        if (item instanceof VodLabelItem) {
            ((LabelViewHolder) viewHolder).labelView.setText(((VodLabelItem) item).getName());
        }
    }

    @Override
    @NotNull
    public Presenter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        // The view inflated from the label layout becomes a LabelViewHolder; onBindViewHolder
        // casts back to that type.
        View view = BuilderFinisher.inflate(viewGroup, "parent", R.layout.item_vod_detail_label, viewGroup, false);
        return new LabelViewHolder(view);
    }

    @Override
    public void onUnbindViewHolder(@NotNull Presenter.ViewHolder viewHolder) {
        // nothing to release
    }
}
