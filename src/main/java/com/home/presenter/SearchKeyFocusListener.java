/*
 * Forwards each focus change of a search key to two receivers. The presenter's shared
 * SelectionState gets it first, if one exists, and then the key's own ImgConstraintLayout. Both
 * receive the same view and focus flag.
 */
package com.home.presenter;

import android.view.View;

import com.c.leanback.ui.ImgConstraintLayout;
import com.selection.SelectionState;

public final class SearchKeyFocusListener implements View.OnFocusChangeListener {
    public final SearchKeyPresenter presenter;
    public final SearchKeyPresenter.SearchKeyViewHolder viewHolder;

    @Override
    public final void onFocusChange(View view, boolean z) {
        SearchKeyPresenter searchKeyPresenter = presenter;
        SearchKeyPresenter.SearchKeyViewHolder searchKeyViewHolder = this.viewHolder;
        SelectionState selectionState = searchKeyPresenter.selectionState;
        // selectionState is a nullable public field that SearchKeyPresenter creates lazily, so it
        // is read when the event arrives and skipped when null.
        if (selectionState != null) {
            selectionState.onFocusChange(view, z);
        }
        ImgConstraintLayout keyLayout = searchKeyViewHolder.keyLayout;
        keyLayout.onFocusChange(view, z);
    }

    public SearchKeyFocusListener(SearchKeyPresenter searchKeyPresenter, SearchKeyPresenter.SearchKeyViewHolder searchKeyViewHolder) {
        this.presenter = searchKeyPresenter;
        this.viewHolder = searchKeyViewHolder;
    }
}
