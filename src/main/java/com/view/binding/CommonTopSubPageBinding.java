package com.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.leanback.widget.VerticalGridView;

import com.viewbinding.ViewBinding;
import com.viewbinding.ViewFinder;
import com.c.ui.widget.PageCommonTopView;
import com.tormedex.tvd1.R;

public final class CommonTopSubPageBinding implements ViewBinding {
    @NonNull
    public final PageCommonTopView commonTop;

    @NonNull
    public final VerticalGridView tab;

    public CommonTopSubPageBinding(@NonNull LinearLayout rootView,
            @NonNull PageCommonTopView commonTop, @NonNull LinearLayout rootLayout,
            @NonNull FrameLayout subPage, @NonNull VerticalGridView tab) {
        this.commonTop = commonTop;
        this.tab = tab;
    }

    @NonNull
    public static CommonTopSubPageBinding bind(@NonNull View rootView) {
        int id = R.id.common_top;
        PageCommonTopView commonTop = (PageCommonTopView) ViewFinder.findChildViewById(rootView, id);
        if (commonTop != null) {
            // The root is cast to LinearLayout here, before sub_page and tab are checked. A root
            // of another type therefore fails with ClassCastException even when those views are
            // also missing.
            LinearLayout rootLayout = (LinearLayout) rootView;
            id = R.id.sub_page;
            FrameLayout subPage = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (subPage != null) {
                id = R.id.tab;
                VerticalGridView tab = (VerticalGridView) ViewFinder.findChildViewById(rootView, id);
                if (tab != null) {
                    return new CommonTopSubPageBinding((LinearLayout) rootView, commonTop, rootLayout, subPage, tab);
                }
            }
        }
        // id names the first missing view in the order common_top, sub_page, tab.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
