/*
 * Binds a paged screen whose root is a LinearLayout to its top bar, a VerticalGridPageView under
 * list, a StateLayout and a tip layout. bind looks up the four ids in a fixed order and throws a
 * NullPointerException naming the first one not found; only a full pass casts the root and calls
 * the constructor. getRoot returns that root for the caller to attach.
 */
package com.view.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.c.leanback.ui.VerticalGridPageView;
import com.c.ui.state.StateLayout;
import com.c.ui.widget.PageCommonTopView;
import com.tormedex.tvd1.R;

public final class PageStateBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final PageCommonTopView commonTop;

    @NonNull
    public final VerticalGridPageView pageList;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final LinearLayout tipLayout;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Assigns the views as passed with no null checks; the NonNull annotations are hints for tools
     * only, so bind is what ensures each one exists.
     */
    public PageStateBinding(@NonNull LinearLayout rootView, @NonNull PageCommonTopView commonTop,
            @NonNull VerticalGridPageView pageList, @NonNull StateLayout stateLayout,
            @NonNull LinearLayout tipLayout) {
        this.rootView = rootView;
        this.commonTop = commonTop;
        this.pageList = pageList;
        this.stateLayout = stateLayout;
        this.tipLayout = tipLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageStateBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each null lookup breaks out of this labelled block with id still set to the failing
        // resource, and success returns from inside it. For example, a layout missing only lyt_tip
        // passes the first three lookups and reports lyt_tip by name.
        missingId: {
            id = R.id.common_top;
            PageCommonTopView commonTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (commonTop == null) {
                break missingId;
            }

            id = R.id.list;
            // A view under list that is not a VerticalGridPageView fails with ClassCastException
            // at this assignment, not with the missing-view error.
            VerticalGridPageView pageList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pageList == null) {
                break missingId;
            }

            id = R.id.lyt_state;
            StateLayout stateLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.lyt_tip;
            LinearLayout tipLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tipLayout == null) {
                break missingId;
            }

            // The root is cast only after all four children are found, so a root of another class
            // fails here.
            return new PageStateBinding((LinearLayout) rootView, commonTop, pageList, stateLayout, tipLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
