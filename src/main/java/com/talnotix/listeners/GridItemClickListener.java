/*
 * Click handler that GridPresenter.onBind installs on one bound item view. On each click it
 * forwards the view, the Leanback presenter view holder, the bound item and the holder's current
 * binding position to the owning presenter's click listener.
 */
package com.talnotix.listeners;

import android.view.View;

import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.Presenter;

import kotlin.jvm.internal.Intrinsics;

public final class GridItemClickListener implements View.OnClickListener {
    public final GridPresenter owner;
    public final ItemBridgeAdapter.ViewHolder viewHolder;

    public GridItemClickListener(GridPresenter gridPresenter, ItemBridgeAdapter.ViewHolder dVar) {
        this.owner = gridPresenter;
        this.viewHolder = dVar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GridPresenter gridPresenter = this.owner;
        ItemBridgeAdapter.ViewHolder dVar = this.viewHolder;
        Intrinsics.checkNotNullParameter(gridPresenter, "this$0");
        Intrinsics.checkNotNullParameter(dVar, "$viewHolder");
        // The listener is read at click time, not captured at bind, so replacing it on the
        // presenter affects views that are already bound.
        GridPresenter.OnGridItemClickListener onGridItemClickListener = gridPresenter.clickListener;
        // A presenter listener that is null by the time of the click throws NullPointerException
        // here.
        Intrinsics.checkNotNull(onGridItemClickListener);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        Presenter.ViewHolder aVar = dVar.getViewHolder();
        Intrinsics.checkNotNullExpressionValue(aVar, "viewHolder.viewHolder");
        Object obj = dVar.getItem();
        Intrinsics.checkNotNullExpressionValue(obj, "viewHolder.item");
        // The position is read on each click and can be RecyclerView.NO_POSITION (-1) while the
        // holder's position is not known, for example during a pending adapter update.
        onGridItemClickListener.onItemClicked(view, aVar, obj, dVar.getBindingAdapterPosition());
    }
}
