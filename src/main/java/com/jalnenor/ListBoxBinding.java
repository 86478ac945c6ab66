/*
 * Binds a boxed list layout by requiring a VerticalGridView with id list and a LinearLayout with
 * id lyt_box under rootView. The grid and the root are kept, the box is only checked, and a
 * missing view ends in an exception naming its id.
 */
package com.jalnenor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.leanback.widget.VerticalGridView;

import com.tormedex.tvd1.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListBoxBinding implements ViewBinding {
    @NonNull
    public final VerticalGridView list;

    @NonNull
    private final FrameLayout rootView;

    /**
     * The box layout and parent are dropped after construction, so callers reach only list and the
     * root.
     */
    public ListBoxBinding(@NonNull FrameLayout rootView, @NonNull VerticalGridView list,
                          @NonNull LinearLayout lytBox, @NonNull FrameLayout parent) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListBoxBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run list first, then lyt_box, so when both are missing only list is reported.
        missingId: {
            id = R.id.list;
            VerticalGridView list = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                id = R.id.lyt_box;
                LinearLayout lytBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (lytBox != null) {
                    // The cast needs rootView to be a FrameLayout, and it fails only after both
                    // children were found.
                    FrameLayout parent = (FrameLayout) rootView;
                    return new ListBoxBinding((FrameLayout) rootView, list, lytBox, parent);
                }
            }
        }
        // id still holds the last id tried, which is the one that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
