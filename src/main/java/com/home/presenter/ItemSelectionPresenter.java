package com.home.presenter;

import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Row presenter that, when rowAdapter is set, assigns it to each bound row view holder's item click listener
 * and clears that field again on unbind.
 */
public class ItemSelectionPresenter extends androidx.leanback.widget.ListRowPresenter {

    @Nullable
    public androidx.leanback.widget.BaseOnItemViewClickedListener<?> rowAdapter;

    /**
     * The row flags that the registries set on a new presenter; they are handed to leanback when
     * the presenter creates its first row view.
     */
    public boolean shadowEnabled = true;
    public boolean selectEffectEnabled = true;
    public boolean keepChildForeground = true;

    public ItemSelectionPresenter() {
        this(2, false, 3);
    }

    // bit 0 of defaults selects the default zoom factor 2, bit 1 selects dimmer off
    public ItemSelectionPresenter(int zoomFactor, boolean useDimmer, int defaults) {
        // For example, defaults 3 gives super(2, false), defaults 1 keeps useDimmer, and defaults
        // 0 passes zoomFactor and useDimmer unchanged.
        super((defaults & 1) != 0 ? 2 : zoomFactor, (defaults & 2) != 0 ? false : useDimmer);
    }

    @Override
    protected androidx.leanback.widget.RowPresenter.ViewHolder createRowViewHolder(ViewGroup parent) {
        setShadowEnabled(shadowEnabled);
        setSelectEffectEnabled(selectEffectEnabled);
        setKeepChildForeground(keepChildForeground);
        return super.createRowViewHolder(parent);
    }

    @Override
    public boolean isUsingDefaultListSelectEffect() {
        return false;
    }

    @Override
    public void onBindRowViewHolder(@Nullable androidx.leanback.widget.RowPresenter.ViewHolder rowViewHolder, @Nullable Object item) {
        // The 1.0f call on the header presenter comes after super.onBindRowViewHolder, so it is the last value
        // applied. It is skipped when there is no header presenter or header view holder.
        super.onBindRowViewHolder(rowViewHolder, item);
        androidx.leanback.widget.RowHeaderPresenter headerPresenter = getHeaderPresenter();
        if (headerPresenter != null) {
            androidx.leanback.widget.RowHeaderPresenter.ViewHolder headerViewHolder = rowViewHolder.getHeaderViewHolder();
            if (headerViewHolder != null) {
                headerPresenter.setSelectLevel(headerViewHolder, 1.0f);
            }
        }
    }

    @Override
    public void onRowViewAttachedToWindow(@NotNull androidx.leanback.widget.RowPresenter.ViewHolder vh) {
        if (vh.getHeaderViewHolder() != null) {
            // fails when no header presenter is set
            getHeaderPresenter().getClass();
        }
        androidx.leanback.widget.BaseOnItemViewClickedListener<?> adapter = this.rowAdapter;
        if (adapter != null) {
            vh.setOnItemViewClickedListener(adapter);
        }
    }

    @Override
    public void onRowViewDetachedFromWindow(@NotNull androidx.leanback.widget.RowPresenter.ViewHolder vh) {
        Presenter.ViewHolder headerViewHolder = vh.getHeaderViewHolder();
        if (headerViewHolder != null) {
            // fails when no header presenter is set
            getHeaderPresenter().getClass();
            Presenter.cancelAnimationsRecursive(headerViewHolder.view);
        }
        Presenter.cancelAnimationsRecursive(vh.view);
        if (this.rowAdapter != null) {
            vh.setOnItemViewClickedListener(null);
        }
    }
}
