/*
 * Kotlin Function0 that, when invoked, focuses the view at the group grid's selected position in a
 * SectionVodEpisodeViewHolder and returns Unit.
 */
package com.home.presenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FocusSelectedItemAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SectionVodEpisodePresenter.SectionVodEpisodeViewHolder this$0;

    public FocusSelectedItemAction(SectionVodEpisodePresenter.SectionVodEpisodeViewHolder sectionVodEpisodeViewHolder) {
        super(0);
        this.this$0 = sectionVodEpisodeViewHolder;
    }

    // Moves focus to the currently selected item of the group grid
    public final void focusSelectedItem() {
        RecyclerView.LayoutManager layoutManager = this.this$0.groupGrid.getLayoutManager();
        // Nothing happens when the grid has no layout manager or when the selected row is not laid
        // out, since findViewByPosition then returns null; focus stays where it was.
        if (layoutManager != null) {
            View selectedView = layoutManager.findViewByPosition(this.this$0.groupGrid.getSelectedPosition());
            if (selectedView != null) {
                selectedView.requestFocus();
            }
        }
    }

    @Override
    public Object invoke() {
        focusSelectedItem();
        return kotlin.Unit.INSTANCE;
    }
}
