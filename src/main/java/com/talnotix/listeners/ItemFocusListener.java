package com.talnotix.listeners;

import android.view.View;

import androidx.leanback.widget.g;
import androidx.leanback.widget.k;

import com.internal.Intrinsics;

public final class ItemFocusListener implements View.OnFocusChangeListener {
    public final ItemPresenter owner;
    public final g.d viewHolder;

    public ItemFocusListener(ItemPresenter itemPresenter, g.d dVar) {
        this.owner = itemPresenter;
        this.viewHolder = dVar;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        ItemPresenter itemPresenter = this.owner;
        g.d dVar = this.viewHolder;
        Intrinsics.checkNotNullParameter(itemPresenter, "this$0");
        Intrinsics.checkNotNullParameter(dVar, "$viewHolder");
        // Reads the presenter's current listener at focus time; if it was cleared after binding,
        // checkNotNull throws.
        ItemPresenter.OnItemFocusListener onItemFocusListener = itemPresenter.focusListener;
        Intrinsics.checkNotNull(onItemFocusListener);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        k.a aVar = dVar.b;
        Intrinsics.checkNotNullExpressionValue(aVar, "viewHolder.viewHolder");
        Object obj = dVar.d;
        Intrinsics.checkNotNullExpressionValue(obj, "viewHolder.item");
        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) when the holder has no
        // position.
        onItemFocusListener.onItemFocusChanged(view, aVar, obj, z, dVar.getAdapterPosition());
    }
}
