/*
 * Binds a page whose root is a LinearLayout to its top bar and a vertical detail grid. bind looks
 * up common_top and then list under the root, throws a NullPointerException naming the first one
 * missing, and otherwise casts the root and passes all three to the constructor, whose root
 * getRoot returns.
 */
package com.view.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.c.leanback.ui.VerticalGridDetailView;
import com.c.ui.widget.PageCommonTopView;
import com.tormedex.tvd1.R;

public final class DetailListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final PageCommonTopView commonTop;

    @NonNull
    public final VerticalGridDetailView detailList;

    @NonNull
    private final LinearLayout rootView;

    public DetailListBinding(@NonNull LinearLayout rootView, @NonNull PageCommonTopView commonTop,
            @NonNull VerticalGridDetailView detailList) {
        this.rootView = rootView;
        this.commonTop = commonTop;
        this.detailList = detailList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A null lookup breaks here with id on the missing resource, so if common_top is present
        // but list is not, the message names list; success returns inside the block.
        missingId: {
            id = R.id.common_top;
            PageCommonTopView commonTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (commonTop == null) {
                break missingId;
            }

            id = R.id.list;
            VerticalGridDetailView detailList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (detailList == null) {
                break missingId;
            }

            // The root is cast after both children are found, so a root of another class fails
            // here with ClassCastException.
            return new DetailListBinding((LinearLayout) rootView, commonTop, detailList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
