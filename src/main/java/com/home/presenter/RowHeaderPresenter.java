/*
 * Leanback row presenter that tightens row headers and item spacing. Each new row view holder gets
 * fixed header padding, full opacity and no horizontal gap between items.
 */
package com.home.presenter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import com.tormedex.tvd1.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RowHeaderPresenter extends ItemSelectionPresenter {
    public RowHeaderPresenter() {
        super(0, false, 2);
    }

    /**
     * Payloads are ignored, so a partial-update notification does a full rebind through the
     * two-argument overload.
     */
    @Override
    public void onBindViewHolder(@Nullable Presenter.ViewHolder viewHolder, @Nullable Object item, @Nullable List<Object> payloads) {
        onBindViewHolder(viewHolder, item);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initializeRowViewHolder(@NotNull RowPresenter.ViewHolder holder) {
        super.initializeRowViewHolder(holder);
        // The superclass must produce ListRowPresenter holders; any other holder type throws
        // ClassCastException here.
        ListRowPresenter.ViewHolder listRowViewHolder = (ListRowPresenter.ViewHolder) holder;
        TextView row_header = holder.getHeaderViewHolder().view.findViewById(R.id.row_header);
        // These padding values are raw pixels, not dp, so the visible gap changes with screen
        // density.
        row_header.setPadding(0, 20, 0, 10);
        row_header.setAlpha(1.0f);
        listRowViewHolder.getGridView().setHorizontalSpacing(0);
    }


}
