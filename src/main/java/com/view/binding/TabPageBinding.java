/*
 * Binds a tabbed page whose root is a LinearLayout to its top bar and a leanback VerticalGridView
 * of tabs. bind looks up common_top, sub_page and tab in that order and throws a
 * NullPointerException naming the first one missing; otherwise it builds the binding, and getRoot
 * returns the root.
 */
package com.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.leanback.widget.VerticalGridView;

import com.c.ui.widget.PageCommonTopView;
import com.tormedex.tvd1.R;

public final class TabPageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final PageCommonTopView commonTop;

    @NonNull
    public final VerticalGridView tabList;

    @NonNull
    private final LinearLayout rootView;

    /**
     * rootView2 receives the same object as rootView, because bind passes the root once as itself
     * and once cast to LinearLayout.
     */
    public TabPageBinding(@NonNull LinearLayout rootView, @NonNull PageCommonTopView commonTop,
            @NonNull LinearLayout rootView2, @NonNull FrameLayout subPage,
            @NonNull VerticalGridView tabList) {
        this.rootView = rootView;
        this.commonTop = commonTop;
        this.tabList = tabList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPageBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Any null lookup breaks out of this labelled block with id on the missing resource;
        // success returns from inside, so the code after the block runs only on failure.
        missingId: {
            id = R.id.common_top;
            PageCommonTopView commonTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (commonTop == null) {
                break missingId;
            }

            // The root is cast here, between lookups, so a root that is not a LinearLayout throws
            // ClassCastException before sub_page and tab are looked up, even if one of them is
            // missing.
            LinearLayout rootView2 = (LinearLayout) rootView;

            id = R.id.sub_page;
            FrameLayout subPage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subPage == null) {
                break missingId;
            }

            id = R.id.tab;
            VerticalGridView tabList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tabList == null) {
                break missingId;
            }

            return new TabPageBinding((LinearLayout) rootView, commonTop, rootView2, subPage, tabList);
        }
        // If common_top and sub_page are found but tab is not, id holds R.id.tab and its full
        // resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
