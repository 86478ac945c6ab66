package com.home.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;

import com.dimen.DimensionUtils;
import com.h4.m;
import com.tormedex.tvd1.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HeaderRowPresenter extends ItemSelectionPresenter {
    public HeaderRowPresenter() {
        super(0, false, 3);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void k(@NotNull androidx.leanback.widget.m.b vh) {
        // super.k runs first, so the padding and alpha set below override anything it set.
        super.k(vh);
        // The cast requires vh to be an androidx.leanback.widget.i.d.
        androidx.leanback.widget.i.d rowViewHolder = (androidx.leanback.widget.i.d) vh;
        View findViewById = rowViewHolder.c.view.findViewById(R.id.row_header);
        TextView headerView = (TextView) findViewById;
        // setPadding takes raw pixels. Unlike the spacing below, 20 and 10 are not passed through
        // DimensionUtils.
        headerView.setPadding(0, 20, 0, 10);
        headerView.setAlpha(1.0f);
        HorizontalGridView horizontalGridView = rowViewHolder.i;
        Context context = rowViewHolder.i.getContext();
        m.e(context, "rowViewHolder.gridView.context");
        Resources resources = context.getResources();
        m.e(resources, "resources");
        // The spacing goes through DimensionUtils.toPixelSize with the grid's own resources.
        horizontalGridView.setHorizontalSpacing(DimensionUtils.toPixelSize(resources, 32));
        rowAdapter = ParamsBundleCreator.NONE_INSTANCE;
    }

    @Override
    public void l(@Nullable androidx.leanback.widget.m.b vh, @Nullable Object item) {
        // Only delegates. Nothing is added to the base binding.
        super.l(vh, item);
    }
}
