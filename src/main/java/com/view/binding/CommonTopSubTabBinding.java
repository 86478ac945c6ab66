/*
 * Wraps an inflated LinearLayout root and exposes its common_top header and tab grid as typed
 * fields. bind resolves common_top, then sub_page, then tab, failing on the first missing one. The
 * constructor stores the root so getRoot returns exactly the view given to bind.
 */
package com.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.leanback.widget.VerticalGridView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.c.ui.widget.PageCommonTopView;
import com.tormedex.tvd1.R;

public final class CommonTopSubTabBinding implements ViewBinding {
    @NonNull
    public final PageCommonTopView commonTop;

    @NonNull
    public final VerticalGridView tab;

    @NonNull
    private final LinearLayout rootView;

    public CommonTopSubTabBinding(@NonNull LinearLayout rootView,
            @NonNull PageCommonTopView commonTop, @NonNull LinearLayout rootLayout,
            @NonNull FrameLayout subPage, @NonNull VerticalGridView tab) {
        this.rootView = rootView;
        this.commonTop = commonTop;
        this.tab = tab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonTopSubTabBinding bind(@NonNull View rootView) {
        int id = R.id.common_top;
        PageCommonTopView commonTop = (PageCommonTopView) ViewBindings.findChildViewById(rootView, id);
        if (commonTop != null) {
            // Casting here means a root of any other class stops with ClassCastException once
            // common_top is found, before sub_page or tab is looked up.
            LinearLayout rootLayout = (LinearLayout) rootView;
            id = R.id.sub_page;
            FrameLayout subPage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (subPage != null) {
                id = R.id.tab;
                VerticalGridView tab = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
                if (tab != null) {
                    return new CommonTopSubTabBinding((LinearLayout) rootView, commonTop, rootLayout, subPage, tab);
                }
            }
        }
        // id holds whichever lookup failed; getResourceName turns it into the package:id/name
        // form, so a missing tab is reported with id/tab at the end.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
