/*
 * Focus listener for a BlockItemPresenter item. On each focus change it first reports the view and
 * the focus flag to the presenter's selection state, if one is set, and then passes the same event
 * to the holder's image container. The selection state is read through getSelectionState() at
 * event time, so a state set or replaced after the listener was attached is still used.
 */
package com.home.presenter;

import android.view.View;

import com.c.leanback.ui.ImgConstraintLayout;
import com.selection.SelectionState;
import kotlin.jvm.internal.Intrinsics;

public final class ItemFocusForwarder implements View.OnFocusChangeListener {
    public final BlockItemPresenter owner;
    public final BlockItemPresenter.BlockViewHolder holder;

    /**
     * Both references are fixed at construction and are used on every focus event.
     */
    public ItemFocusForwarder(BlockItemPresenter blockItemPresenter, BlockItemPresenter.BlockViewHolder blockViewHolder) {
        this.owner = blockItemPresenter;
        this.holder = blockViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        BlockItemPresenter presenter = this.owner;
        BlockItemPresenter.BlockViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        SelectionState selectionState = presenter.getSelectionState();
        // selectionState may be null. The image container is notified in either case.
        if (selectionState != null) {
            selectionState.onItemFocusChanged(view, hasFocus);
        }
        ImgConstraintLayout imgConstraintLayout = viewHolder.imageContainer;
        Intrinsics.checkNotNullExpressionValue(view, "v");
        imgConstraintLayout.onFocusChange(view, hasFocus);
    }
}
