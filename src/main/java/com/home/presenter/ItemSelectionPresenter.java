package com.home.presenter;

import androidx.leanback.widget.Presenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Row presenter that, when rowAdapter is set, assigns it to each bound row view holder's h field
 * and clears that field again on unbind.
 */
public class ItemSelectionPresenter extends androidx.leanback.widget.i {

    @Nullable
    public androidx.leanback.widget.a<?> rowAdapter;

    // bit 0 of defaults selects the default zoom factor 2, bit 1 selects dimmer off
    public ItemSelectionPresenter(int zoomFactor, boolean useDimmer, int defaults) {
        // For example, defaults 3 gives super(2, false), defaults 1 keeps useDimmer, and defaults
        // 0 passes zoomFactor and useDimmer unchanged.
        super((defaults & 1) != 0 ? 2 : zoomFactor, (defaults & 2) != 0 ? false : useDimmer);
    }

    @Override
    public boolean o() {
        return false;
    }

    @Override
    public void l(@Nullable androidx.leanback.widget.m.b rowViewHolder, @Nullable Object item) {
        // The 1.0f call on the header presenter comes after super.l, so it is the last value
        // applied. It is skipped when there is no header presenter or header view holder.
        super.l(rowViewHolder, item);
        androidx.leanback.widget.l headerPresenter = this.a_4;
        if (headerPresenter != null) {
            androidx.leanback.widget.l.a headerViewHolder = rowViewHolder.c;
            if (headerViewHolder != null) {
                headerPresenter.i(headerViewHolder, 1.0f);
            }
        }
    }

    @Override
    public void m(@NotNull androidx.leanback.widget.m.b vh) {
        if (vh.c != null) {
            // fails when no header presenter is set
            this.a_4.getClass();
        }
        androidx.leanback.widget.a<?> adapter = this.rowAdapter;
        if (adapter != null) {
            vh.h = adapter;
        }
    }

    @Override
    public void n(@NotNull androidx.leanback.widget.m.b vh) {
        Presenter.ViewHolder headerViewHolder = vh.c;
        if (headerViewHolder != null) {
            // fails when no header presenter is set
            this.a_4.getClass();
            Presenter.cancelAnimationsRecursive(headerViewHolder.view);
        }
        Presenter.cancelAnimationsRecursive(vh.view);
        if (this.rowAdapter != null) {
            vh.h = null;
        }
    }
}
