/*
 * Click handler that ItemPresenter.onBind installs on one bound item view. On each click it passes
 * the view, the presenter view holder and the bound item to the presenter's click listener through
 * onClicked. Unlike the grid version, it passes no position.
 */
package com.talnotix.listeners;

import android.view.View;

import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.Presenter;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemPresenter owner;
    public final ItemBridgeAdapter.ViewHolder viewHolder;

    public ItemClickListener(ItemPresenter itemPresenter, ItemBridgeAdapter.ViewHolder dVar) {
        this.owner = itemPresenter;
        this.viewHolder = dVar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemPresenter itemPresenter = this.owner;
        ItemBridgeAdapter.ViewHolder dVar = this.viewHolder;
        Intrinsics.checkNotNullParameter(itemPresenter, "this$0");
        Intrinsics.checkNotNullParameter(dVar, "$viewHolder");
        // The listener is read at click time, so a replacement on the presenter applies to already
        // bound views.
        ItemPresenter.OnItemClickListener onItemClickListener = itemPresenter.clickListener;
        // A listener that is null by the time of the click throws NullPointerException here.
        Intrinsics.checkNotNull(onItemClickListener);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        Presenter.ViewHolder aVar = dVar.getViewHolder();
        Intrinsics.checkNotNullExpressionValue(aVar, "viewHolder.viewHolder");
        Object obj = dVar.getItem();
        Intrinsics.checkNotNullExpressionValue(obj, "viewHolder.item");
        // onClicked is the interface's default method, which forwards to onItemClicked unless an
        // implementation overrides it.
        onItemClickListener.onClicked(view, aVar, obj);
    }
}
