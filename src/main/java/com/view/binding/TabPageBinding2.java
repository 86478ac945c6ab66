/*
 * Binds a LinearLayout page with a common top bar, a frame used as a sub-page container and a
 * vertical grid used as a tab column. bind runs common_top, then the root cast, then sub_page and
 * tab, and only then constructs the binding. Public fields keep only commonTop and tab, while
 * getRoot returns the root. The first missing id stops the lookups and is thrown with its resource
 * name.
 */
package com.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.leanback.widget.VerticalGridView;

import com.c.ui.widget.PageCommonTopView;
import com.tormedex.tvd1.R;

public final class TabPageBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final PageCommonTopView commonTop;

    @NonNull
    public final VerticalGridView tab;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Receives the root twice, once as rootView and once as root, plus the sub-page frame, and
     * keeps only rootView, commonTop and tab.
     */
    public TabPageBinding2(@NonNull LinearLayout rootView, @NonNull PageCommonTopView commonTop,
            @NonNull LinearLayout root, @NonNull FrameLayout subPage, @NonNull VerticalGridView tab) {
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
    public static TabPageBinding2 bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.common_top;
            PageCommonTopView commonTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (commonTop == null) {
                break missingId;
            }

            // The cast sits between lookups, so a root that is not a LinearLayout throws
            // ClassCastException before sub_page and tab are even searched.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.sub_page;
            FrameLayout subPage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subPage == null) {
                break missingId;
            }

            id = R.id.tab;
            VerticalGridView tab = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            // rootView and root are the same object here, passed once under each parameter.
            return new TabPageBinding2((LinearLayout) rootView, commonTop, root, subPage, tab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
