/*
 * Binds a LinearLayout page holding a common top bar above a vertical paged grid. bind finds
 * common_top and then list by id under the given root. If both are found, it passes them together
 * with the root, cast to LinearLayout, to the constructor. A missing id ends the lookup and throws
 * with that id's resource name. getRoot later returns the same LinearLayout.
 */
package com.view.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.c.leanback.ui.VerticalGridPageView;
import com.c.ui.widget.PageCommonTopView;
import com.tormedex.tvd1.R;

public final class ListWithTopBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final PageCommonTopView commonTop;

    @NonNull
    public final VerticalGridPageView list;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Keeps rootView, commonTop and list; the separate root argument is the same object as
     * rootView when called from bind.
     */
    public ListWithTopBinding(@NonNull LinearLayout rootView,
            @NonNull PageCommonTopView commonTop, @NonNull VerticalGridPageView list,
            @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.commonTop = commonTop;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListWithTopBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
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

            // The root needs no lookup because it is the view bind was given; the cast throws
            // ClassCastException if the layout's top view is not a LinearLayout.
            LinearLayout root = (LinearLayout) rootView;
            return new ListWithTopBinding((LinearLayout) rootView, commonTop, list, root);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
