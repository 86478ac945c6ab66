package com.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.c.leanback.ui.TabVerticalGridView;
import com.c.ui.state.StateLayout;
import com.tormedex.tvd1.R;

/**
 * Tab grid inside a StateLayout root; the root itself is the state layout.
 */
public final class FragmentMineBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TabVerticalGridView list;

    @NonNull
    public final StateLayout lytState;

    @NonNull
    private final StateLayout rootView;

    public FragmentMineBinding(@NonNull StateLayout rootView, @NonNull TabVerticalGridView list,
            @NonNull StateLayout lytState) {
        this.rootView = rootView;
        this.list = list;
        this.lytState = lytState;
    }

    @Override
    @NonNull
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.list;
            TabVerticalGridView list = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            StateLayout lytState = (StateLayout) rootView;
            return new FragmentMineBinding((StateLayout) rootView, list, lytState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
