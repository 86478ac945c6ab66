package com.home.presenter;

import android.view.View;

import com.c.leanback.ui.ImgConstraintLayout;
import com.focus.SelectionState;
import com.h4.m;

/**
 * Sends one focus change to the presenter's shared selection state and then to the holder's image
 * container.
 */
public final class ItemFocusForwarder implements View.OnFocusChangeListener {
    public final BlockItemPresenter owner;
    public final BlockItemPresenter.BlockViewHolder holder;

    public ItemFocusForwarder(BlockItemPresenter blockItemPresenter, BlockItemPresenter.BlockViewHolder blockViewHolder) {
        this.owner = blockItemPresenter;
        this.holder = blockViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        BlockItemPresenter presenter = this.owner;
        BlockItemPresenter.BlockViewHolder viewHolder = this.holder;
        m.f(presenter, "this$0");
        m.f(viewHolder, "$viewHolder");
        SelectionState selectionState = presenter.viewPool;
        // viewPool may be null. The image container is notified in either case.
        if (selectionState != null) {
            selectionState.onItemFocusChanged(view, hasFocus);
        }
        ImgConstraintLayout imgConstraintLayout = viewHolder.imageContainer;
        m.e(view, "v");
        imgConstraintLayout.onFocusChange(view, hasFocus);
    }
}
