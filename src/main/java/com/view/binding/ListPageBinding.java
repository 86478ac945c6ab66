/*
 * Binds a page rooted in a ConstraintLayout that shows a common top bar, a vertical paged grid and
 * a state layout. bind looks up common_top, list and lyt_state in that order. When all three are
 * present it builds the binding around the cast root, and getRoot returns that root. The first id
 * not found is turned into its resource name and thrown in a NullPointerException, so a layout
 * that lacks one of these ids cannot produce a binding.
 */
package com.view.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.c.leanback.ui.VerticalGridPageView;
import com.c.ui.state.StateLayout;
import com.c.ui.widget.PageCommonTopView;
import com.tormedex.tvd1.R;

public final class ListPageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final PageCommonTopView commonTop;

    @NonNull
    public final VerticalGridPageView list;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only assigns the four references; bind is the path that guarantees they are non-null.
     */
    public ListPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull PageCommonTopView commonTop, @NonNull VerticalGridPageView list,
            @NonNull StateLayout stateLayout) {
        this.rootView = rootView;
        this.commonTop = commonTop;
        this.list = list;
        this.stateLayout = stateLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListPageBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.common_top;
            PageCommonTopView commonTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (commonTop == null) {
                break missingId;
            }

            id = R.id.list;
            VerticalGridPageView list = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.lyt_state;
            StateLayout stateLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            return new ListPageBinding((ConstraintLayout) rootView, commonTop, list, stateLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
