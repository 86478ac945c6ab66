/*
 * Restyles leanback list rows after the base presenter builds each row holder: the header text
 * gets fixed padding and full opacity, the row's grid gets wider card spacing, and rowAdapter is
 * set to ParamsBundleCreator.NONE_INSTANCE. Binding passes straight through to the base class.
 */
package com.home.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;

import com.dimension.DimensionUtils;
import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HeaderRowPresenter extends ItemSelectionPresenter {
    public HeaderRowPresenter() {
        super(0, false, 3);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void initializeRowViewHolder(@NotNull androidx.leanback.widget.RowPresenter.ViewHolder vh) {
        // super.initializeRowViewHolder runs first, so the padding and alpha set below override anything it set.
        super.initializeRowViewHolder(vh);
        // The cast requires vh to be an androidx.leanback.widget.ListRowPresenter.ViewHolder.
        androidx.leanback.widget.ListRowPresenter.ViewHolder rowViewHolder = (androidx.leanback.widget.ListRowPresenter.ViewHolder) vh;
        // If the header layout has no R.id.row_header view, setPadding below throws
        // NullPointerException. If that view is not a TextView, the cast on the next line throws
        // ClassCastException.
        View findViewById = rowViewHolder.getHeaderViewHolder().view.findViewById(R.id.row_header);
        TextView headerView = (TextView) findViewById;
        // The padding is in raw pixels: 20 above the header text, 10 below it, and none at the
        // sides.
        headerView.setPadding(0, 20, 0, 10);
        headerView.setAlpha(1.0f);
        HorizontalGridView horizontalGridView = rowViewHolder.getGridView();
        Context context = rowViewHolder.getGridView().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "rowViewHolder.gridView.context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        // The card gap is whatever DimensionUtils.toPixelSize returns for 32 with the grid's
        // Resources. checkNotNullExpressionValue throws first if the context supplied none.
        horizontalGridView.setHorizontalSpacing(DimensionUtils.toPixelSize(resources, 32));
        rowAdapter = ParamsBundleCreator.NONE_INSTANCE;
    }

    @Override
    public void onBindRowViewHolder(@Nullable androidx.leanback.widget.RowPresenter.ViewHolder vh, @Nullable Object item) {
        super.onBindRowViewHolder(vh, item);
    }
}
