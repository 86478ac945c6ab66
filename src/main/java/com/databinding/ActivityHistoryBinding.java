package com.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.c.leanback.ui.VerticalGridPageView;
import com.c.ui.state.StateLayout;
import com.c.ui.widget.PageCommonTopView;
import com.tormedex.tvd1.R;

/**
 * Top bar, delete tip, and the paged grid inside its state layout; bind fills all four or throws.
 */
public final class ActivityHistoryBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final PageCommonTopView commonTop;

    @NonNull
    public final VerticalGridPageView pageList;

    @NonNull
    public final StateLayout lytState;

    @NonNull
    public final LinearLayout lytTip;

    @NonNull
    private final LinearLayout rootView;

    public ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull PageCommonTopView commonTop,
            @NonNull VerticalGridPageView pageList, @NonNull StateLayout lytState,
            @NonNull LinearLayout lytTip) {
        this.rootView = rootView;
        this.commonTop = commonTop;
        this.pageList = pageList;
        this.lytState = lytState;
        this.lytTip = lytTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.common_top;
            PageCommonTopView commonTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (commonTop == null) {
                break missingId;
            }

            id = R.id.list;
            VerticalGridPageView pageList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pageList == null) {
                break missingId;
            }

            id = R.id.lyt_state;
            StateLayout lytState = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lytState == null) {
                break missingId;
            }

            id = R.id.lyt_tip;
            LinearLayout lytTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lytTip == null) {
                break missingId;
            }

            return new ActivityHistoryBinding((LinearLayout) rootView, commonTop, pageList, lytState, lytTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
