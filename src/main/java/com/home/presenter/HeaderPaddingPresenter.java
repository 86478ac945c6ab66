/*
 * Styles leanback list rows. It sets the header text's padding and opacity, then the row grid's
 * horizontal spacing and padding, using values fixed at construction. The constructor resolves a
 * bitmask of defaults into the final fields. initializeRowViewHolder applies those fields each
 * time a row view holder is set up, scaling them through DimensionUtils.toPixels. When focusable
 * is true it also assigns UrlItemPresenter.FLAC_INSTANCE to rowAdapter.
 */
package com.home.presenter;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;

import kotlin.jvm.internal.Intrinsics;
import com.tormedex.tvd1.R;
import com.dimension.DimensionUtils;

import org.jetbrains.annotations.NotNull;

public final class HeaderPaddingPresenter extends ItemSelectionPresenter {
    public final int horizontalPadding;
    public final int horizontalSpacing;
    public final int verticalPadding;
    public final boolean focusable;

    public HeaderPaddingPresenter(int horizontalPadding, int verticalPadding, int horizontalSpacing, boolean focusable, int defaultsMask) {
        super(0, false, 3);
        // Each set bit in defaultsMask replaces the matching argument: bit 1 horizontal padding,
        // bit 2 vertical padding and bit 4 spacing (each becoming 32), while bit 8 forces
        // focusable to true. For example, a mask of 5 defaults horizontal padding and spacing but
        // keeps the passed vertical padding and focusable flag.
        horizontalPadding = (defaultsMask & 1) != 0 ? 32 : horizontalPadding;
        verticalPadding = (defaultsMask & 2) != 0 ? 32 : verticalPadding;
        horizontalSpacing = (defaultsMask & 4) != 0 ? 32 : horizontalSpacing;
        focusable = (defaultsMask & 8) != 0 ? true : focusable;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.horizontalSpacing = horizontalSpacing;
        this.focusable = focusable;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initializeRowViewHolder(@NotNull androidx.leanback.widget.RowPresenter.ViewHolder rowViewHolder) {
        super.initializeRowViewHolder(rowViewHolder);
        // The cast requires a ListRowPresenter.ViewHolder; any other holder type throws
        // ClassCastException here.
        androidx.leanback.widget.ListRowPresenter.ViewHolder listRowViewHolder = (androidx.leanback.widget.ListRowPresenter.ViewHolder) rowViewHolder;
        TextView findViewById = (TextView) rowViewHolder.getHeaderViewHolder().view.findViewById(R.id.row_header);
        Intrinsics.checkNotNullExpressionValue(findViewById, "");
        Resources headerResources = findViewById.getResources();
        Intrinsics.checkNotNullExpressionValue(headerResources, "resources");
        // Only the left inset goes through DimensionUtils.toPixels; the top and bottom values of
        // 10 reach setPadding unconverted.
        findViewById.setPadding(DimensionUtils.toPixels(headerResources, 32), 10, 0, 10);
        findViewById.setAlpha(1.0f);
        HorizontalGridView horizontalGridView = listRowViewHolder.getGridView();
        int spacing = this.horizontalSpacing;
        // A spacing of zero or less leaves the grid's existing horizontal spacing untouched.
        if (spacing > 0) {
            Intrinsics.checkNotNullExpressionValue(horizontalGridView, "");
            Resources resources = horizontalGridView.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            horizontalGridView.setHorizontalSpacing(DimensionUtils.toPixels(resources, spacing));
        }
        Intrinsics.checkNotNullExpressionValue(horizontalGridView, "");
        Resources resources2 = horizontalGridView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "resources");
        int pixels = DimensionUtils.toPixels(resources2, this.horizontalPadding);
        Resources resources3 = horizontalGridView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources3, "resources");
        int pixels2 = DimensionUtils.toPixels(resources3, this.verticalPadding);
        // One converted horizontal value pads both left and right, and one vertical value pads
        // both top and bottom.
        horizontalGridView.setPadding(pixels, pixels2, pixels, pixels2);
        if (this.focusable) {
            rowAdapter = UrlItemPresenter.FLAC_INSTANCE;
        }
    }
}
