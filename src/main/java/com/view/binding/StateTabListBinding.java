/*
 * Binds a layout whose root StateLayout contains a tabbed vertical grid list. bind looks up list
 * by id and uses the root, cast to StateLayout, for both getRoot and the lytState field. A missing
 * list id ends in a NullPointerException naming that id.
 */
package com.view.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.c.leanback.ui.TabVerticalGridView;
import com.c.ui.state.StateLayout;
import com.tormedex.tvd1.R;

public final class StateTabListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TabVerticalGridView list;

    @NonNull
    public final StateLayout lytState;

    @NonNull
    private final StateLayout rootView;

    /**
     * The stateLayout parameter is stored under the field name lytState; from bind it is the same
     * object as rootView.
     */
    public StateTabListBinding(@NonNull StateLayout rootView,
            @NonNull TabVerticalGridView list, @NonNull StateLayout stateLayout) {
        this.rootView = rootView;
        this.list = list;
        this.lytState = stateLayout;
    }

    @Override
    @NonNull
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StateTabListBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.list;
            TabVerticalGridView list = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            StateLayout stateLayout = (StateLayout) rootView;
            return new StateTabListBinding((StateLayout) rootView, list, stateLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
