/*
 * Binds a panel whose root is a StateLayout holding a right-aligned vertical paged list. bind
 * looks up list by id and reuses the cast root as the state layout. The root, stateLayout and
 * lytState therefore all refer to one object. Callers may use either field name for the same view.
 * A missing list id ends in a NullPointerException naming it.
 */
package com.view.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.c.leanback.ui.VerticalRightPageView;
import com.c.ui.state.StateLayout;
import com.tormedex.tvd1.R;

public final class StateRightListPanelBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final VerticalRightPageView list;

    @NonNull
    public final StateLayout stateLayout;

    /** The state layout under the name that the rank list reads it by. */
    @NonNull
    public final StateLayout lytState;

    @NonNull
    private final StateLayout rootView;

    /**
     * Takes the state layout once and assigns it to both stateLayout and lytState, so the two
     * fields can never differ.
     */
    public StateRightListPanelBinding(@NonNull StateLayout rootView,
            @NonNull VerticalRightPageView list, @NonNull StateLayout stateLayout) {
        this.rootView = rootView;
        this.list = list;
        this.stateLayout = stateLayout;
        this.lytState = stateLayout;
    }

    @Override
    @NonNull
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StateRightListPanelBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.list;
            VerticalRightPageView list = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The root is the state layout; casting it avoids a lookup and throws
            // ClassCastException if the layout's top view is some other type.
            StateLayout stateLayout = (StateLayout) rootView;
            return new StateRightListPanelBinding((StateLayout) rootView, list, stateLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
