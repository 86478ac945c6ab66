/*
 * Row presenter with fixed styling. Each new row gets a padded, fully opaque header and 32-unit
 * item spacing, and ExtractorClickListener.DEFAULT is stored in the inherited rowAdapter field.
 * Construction passes fixed arguments to ItemSelectionPresenter, and binding is left to the
 * superclass.
 */
package com.home.presenter;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;

import com.tormedex.tvd1.R;
import com.dimension.DimensionUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultLinkRowPresenter extends ItemSelectionPresenter {

    public DefaultLinkRowPresenter() {
        super(0, false, 3);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void initializeRowViewHolder(@NotNull RowPresenter.ViewHolder rowViewHolder) {
        super.initializeRowViewHolder(rowViewHolder);
        ListRowPresenter.ViewHolder holder = (ListRowPresenter.ViewHolder) rowViewHolder;
        // Assumes the header view holds a TextView with id row_header. The left padding goes
        // through DimensionUtils.dpToPx, while top and bottom pass 10 straight to setPadding as
        // raw pixels, so only the left side scales with density.
        TextView textView = (TextView) rowViewHolder.getHeaderViewHolder().view.findViewById(R.id.row_header);
        Resources resources = textView.getResources();
        textView.setPadding(DimensionUtils.dpToPx(resources, 80), 10, 0, 10);
        textView.setAlpha(1.0f);
        HorizontalGridView horizontalGridView = holder.getGridView();
        Resources resources2 = horizontalGridView.getResources();
        horizontalGridView.setHorizontalSpacing(DimensionUtils.dpToPx(resources2, 32));
        // This runs for every row that is initialized, but it always assigns the same shared
        // instance.
        rowAdapter = ExtractorClickListener.DEFAULT;
    }

    @Override
    public void onBindRowViewHolder(@Nullable RowPresenter.ViewHolder rowViewHolder, @Nullable Object item) {
        super.onBindRowViewHolder(rowViewHolder, item);
    }
}
