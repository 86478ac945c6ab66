package com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.c.leanback.ui.VerticalGridPageView;
import com.c.ui.state.StateLayout;
import com.c.ui.widget.PageCommonTopView;
import com.tormedex.tvd1.R;

/**
 * Top bar and the paged timeline grid inside its state layout; bind fills all three or throws.
 */
public final class ActivityTimelineBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final PageCommonTopView commonTop;

    @NonNull
    public final VerticalGridPageView list;

    @NonNull
    public final StateLayout lytState;

    @NonNull
    private final ConstraintLayout rootView;

    public ActivityTimelineBinding(@NonNull ConstraintLayout rootView,
            @NonNull PageCommonTopView commonTop, @NonNull VerticalGridPageView list,
            @NonNull StateLayout lytState) {
        this.rootView = rootView;
        this.commonTop = commonTop;
        this.list = list;
        this.lytState = lytState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTimelineBinding bind(@NonNull View rootView) {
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
            StateLayout lytState = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lytState == null) {
                break missingId;
            }

            return new ActivityTimelineBinding((ConstraintLayout) rootView, commonTop, list, lytState);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
