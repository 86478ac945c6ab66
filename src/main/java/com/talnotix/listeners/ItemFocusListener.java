/*
 * Focus handler that ItemPresenter.onBind installs on one bound item view. It runs on both gaining
 * and losing focus and forwards the view, the presenter view holder, the item, the new focus state
 * and the adapter position to the presenter's focus listener.
 */
package com.talnotix.listeners;

import android.view.View;

import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.Presenter;

import kotlin.jvm.internal.Intrinsics;

public final class ItemFocusListener implements View.OnFocusChangeListener {
    public final ItemPresenter owner;
    public final ItemBridgeAdapter.ViewHolder viewHolder;

    public ItemFocusListener(ItemPresenter itemPresenter, ItemBridgeAdapter.ViewHolder dVar) {
        this.owner = itemPresenter;
        this.viewHolder = dVar;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        ItemPresenter itemPresenter = this.owner;
        ItemBridgeAdapter.ViewHolder dVar = this.viewHolder;
        Intrinsics.checkNotNullParameter(itemPresenter, "this$0");
        Intrinsics.checkNotNullParameter(dVar, "$viewHolder");
        // The listener is read on every focus change rather than captured at bind.
        ItemPresenter.OnItemFocusListener onItemFocusListener = itemPresenter.focusListener;
        // A listener that is null at focus time throws NullPointerException here.
        Intrinsics.checkNotNull(onItemFocusListener);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        Presenter.ViewHolder aVar = dVar.getViewHolder();
        Intrinsics.checkNotNullExpressionValue(aVar, "viewHolder.viewHolder");
        Object obj = dVar.getItem();
        Intrinsics.checkNotNullExpressionValue(obj, "viewHolder.item");
        // z is true when the view gained focus and false when it lost it. The position comes from
        // getAdapterPosition and can be RecyclerView.NO_POSITION (-1) while it is not known.
        onItemFocusListener.onItemFocusChanged(view, aVar, obj, z, dVar.getAdapterPosition());
    }
}
