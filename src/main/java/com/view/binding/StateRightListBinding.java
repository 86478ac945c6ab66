/*
 * Binds a layout whose root view is itself a StateLayout containing a right-aligned vertical paged
 * list. bind needs only one child lookup, list. The state layout is the root cast to StateLayout,
 * so both getRoot and stateLayout return the same object. A missing list id throws a
 * NullPointerException with its resource name.
 */
package com.view.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.c.leanback.ui.VerticalRightPageView;
import com.c.ui.state.StateLayout;
import com.tormedex.tvd1.R;

public final class StateRightListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final VerticalRightPageView list;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    private final StateLayout rootView;

    public StateRightListBinding(@NonNull StateLayout rootView,
            @NonNull VerticalRightPageView list, @NonNull StateLayout stateLayout) {
        this.rootView = rootView;
        this.list = list;
        this.stateLayout = stateLayout;
    }

    @Override
    @NonNull
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StateRightListBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.list;
            VerticalRightPageView list = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // No id lookup is made here, since the root itself serves as the state layout.
            StateLayout stateLayout = (StateLayout) rootView;
            return new StateRightListBinding((StateLayout) rootView, list, stateLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
