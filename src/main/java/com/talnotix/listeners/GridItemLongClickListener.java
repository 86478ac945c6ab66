/*
 * Long-click handler that GridPresenter.onBind installs on one bound item view. It forwards the
 * view, the presenter view holder, the item and the binding position to the presenter's long-click
 * listener, and returns that listener's answer on whether the press was consumed.
 */
package com.talnotix.listeners;

import android.view.View;

import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.Presenter;

import kotlin.jvm.internal.Intrinsics;

public final class GridItemLongClickListener implements View.OnLongClickListener {
    public final GridPresenter owner;
    public final ItemBridgeAdapter.ViewHolder viewHolder;

    public GridItemLongClickListener(GridPresenter gridPresenter, ItemBridgeAdapter.ViewHolder dVar) {
        this.owner = gridPresenter;
        this.viewHolder = dVar;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        boolean z;
        GridPresenter gridPresenter = this.owner;
        ItemBridgeAdapter.ViewHolder dVar = this.viewHolder;
        Intrinsics.checkNotNullParameter(gridPresenter, "this$0");
        Intrinsics.checkNotNullParameter(dVar, "$viewHolder");
        GridPresenter.OnGridItemLongClickListener onGridItemLongClickListener = gridPresenter.longClickListener;
        // The listener is read again here because it may have been cleared on the presenter after
        // binding.
        if (onGridItemLongClickListener != null) {
            Intrinsics.checkNotNullExpressionValue(view, "v");
            Presenter.ViewHolder aVar = dVar.getViewHolder();
            Intrinsics.checkNotNullExpressionValue(aVar, "viewHolder.viewHolder");
            Object obj = dVar.getItem();
            Intrinsics.checkNotNullExpressionValue(obj, "viewHolder.item");
            // The listener's result is returned as is, so false lets the view go on with its
            // normal long-press handling.
            z = onGridItemLongClickListener.onItemLongClicked(view, aVar, obj, dVar.getBindingAdapterPosition());
        } else {
            // With no listener at click time, the press is still reported as consumed.
            z = true;
        }
        return z;
    }
}
