/*
 * Binds a layout rooted in a StateLayout that wraps a right-aligned vertical paged list. bind
 * finds the list by id and then casts the root, which becomes both the root and the stateLayout
 * field. getRoot and stateLayout thus return the same view. If list is not found, bind throws a
 * NullPointerException carrying its resource name.
 */
package com.view.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.c.leanback.ui.VerticalRightPageView;
import com.c.ui.state.StateLayout;
import com.tormedex.tvd1.R;

public final class StateRightListViewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final VerticalRightPageView list;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    private final StateLayout rootView;

    public StateRightListViewBinding(@NonNull StateLayout rootView,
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
    public static StateRightListViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.list;
            VerticalRightPageView list = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            StateLayout stateLayout = (StateLayout) rootView;
            return new StateRightListViewBinding((StateLayout) rootView, list, stateLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
