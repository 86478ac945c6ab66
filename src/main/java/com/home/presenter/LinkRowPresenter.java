/*
 * Configurable row presenter. Spacing and clickEnabled are fixed at construction and applied once
 * per row in initializeRowViewHolder. That method pads and shows the header and sets item spacing
 * when it is positive. When clicks are enabled it also stores MixedLinkClickListener.DEFAULT in
 * the inherited rowAdapter field.
 */
package com.home.presenter;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import com.tormedex.tvd1.R;
import com.dimension.DimensionUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LinkRowPresenter extends ItemSelectionPresenter {
    public final int spacing;
    public final boolean clickEnabled;

    public LinkRowPresenter(int spacing, boolean clickEnabled) {
        super(0, false, 3);
        this.spacing = spacing;
        this.clickEnabled = clickEnabled;
    }

    // Default-argument constructor: bit 0 selects the default spacing, bit 1 the default click flag.
    public LinkRowPresenter(int spacing, boolean clickEnabled, int defaults) {
        super(0, false, 3);
        // Example: new LinkRowPresenter(0, false, 3) gives spacing 32 and clickEnabled true. With
        // defaults 1 and clickEnabled false the result is spacing 32 and clickEnabled false.
        // Defaults 0 keeps both arguments.
        int resolvedSpacing = (defaults & 1) != 0 ? 32 : spacing;
        boolean resolvedClickEnabled = (defaults & 2) != 0 ? true : clickEnabled;
        this.spacing = resolvedSpacing;
        this.clickEnabled = resolvedClickEnabled;
    }

    @Override
    public void onBindViewHolder(@Nullable Presenter.ViewHolder viewHolder, @Nullable Object item, @Nullable List<Object> payloads) {
        // Payloads are dropped, so a partial-update bind does the same full bind as the
        // two-argument overload.
        onBindViewHolder(viewHolder, item);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void initializeRowViewHolder(@NotNull RowPresenter.ViewHolder rowViewHolder) {
        super.initializeRowViewHolder(rowViewHolder);
        ListRowPresenter.ViewHolder holder = (ListRowPresenter.ViewHolder) rowViewHolder;
        TextView textView = (TextView) rowViewHolder.getHeaderViewHolder().view.findViewById(R.id.row_header);
        Resources resources = textView.getResources();
        // Only the left padding goes through dpToPx; the top and bottom values of 10 are raw
        // pixels.
        textView.setPadding(DimensionUtils.dpToPx(resources, 80), 10, 0, 10);
        textView.setAlpha(1.0f);
        // A spacing of 0 or less leaves the grid's own spacing untouched.
        if (this.spacing > 0) {
            HorizontalGridView horizontalGridView = holder.getGridView();
            int spacing = this.spacing;
            Resources resources2 = horizontalGridView.getResources();
            horizontalGridView.setHorizontalSpacing(DimensionUtils.dpToPx(resources2, spacing));
        }
        // When clickEnabled is false, rowAdapter is not assigned here and keeps whatever value the
        // superclass gave it.
        if (clickEnabled) {
            rowAdapter = MixedLinkClickListener.DEFAULT;
        }
    }
}
