/*
 * Holds typed references to the header, tab row, paged list and state container of a
 * ConstraintLayout screen. bind looks up common_top, list, lyt_state and tab in alphabetical order
 * of ID, stops at the first absent view and throws an exception naming it. Only when all four are
 * found is the root cast and the holder built.
 */
package com.view.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.c.leanback.ui.TabHorizontalGridView;
import com.c.leanback.ui.VerticalGridPageView;
import com.c.ui.state.StateLayout;
import com.c.ui.widget.PageCommonTopView;
import com.tormedex.tvd1.R;

public final class ListStateBinding implements ViewBinding {
    @NonNull
    public final PageCommonTopView commonTop;

    @NonNull
    public final VerticalGridPageView list;

    @NonNull
    public final StateLayout lytState;

    @NonNull
    public final TabHorizontalGridView tab;

    @NonNull
    private final ConstraintLayout rootView;

    public ListStateBinding(@NonNull ConstraintLayout rootView, @NonNull PageCommonTopView commonTop,
            @NonNull VerticalGridPageView list, @NonNull StateLayout lytState,
            @NonNull TabHorizontalGridView tab) {
        this.rootView = rootView;
        this.commonTop = commonTop;
        this.list = list;
        this.lytState = lytState;
        this.tab = tab;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListStateBinding bind(@NonNull View rootView) {
        // findChildViewById searches the views beneath rootView, not rootView itself, and returns
        // null when no descendant has the id, which is what each null check below catches.
        int id = R.id.common_top;
        PageCommonTopView commonTop = (PageCommonTopView) ViewBindings.findChildViewById(rootView, id);
        if (commonTop != null) {
            id = R.id.list;
            VerticalGridPageView list = (VerticalGridPageView) ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                id = R.id.lyt_state;
                StateLayout lytState = (StateLayout) ViewBindings.findChildViewById(rootView, id);
                if (lytState != null) {
                    id = R.id.tab;
                    TabHorizontalGridView tab = (TabHorizontalGridView) ViewBindings.findChildViewById(rootView, id);
                    if (tab != null) {
                        // The ConstraintLayout cast happens last, so a root of another class
                        // passes every lookup and then fails with ClassCastException instead of
                        // the missing-view message.
                        return new ListStateBinding((ConstraintLayout) rootView, commonTop, list, lytState, tab);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
