/*
 * Binds a list layout. bind requires a VerticalGridView with id list and a LinearLayout with id
 * lyt_box, keeps the grid and the root frame, and throws naming the first missing id.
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

public final class ListBinding implements ViewBinding {
    @NonNull
    public final VerticalGridView list;

    @NonNull
    private final FrameLayout rootView;

    /**
     * lytBox and parent are accepted but not stored, so only list and rootView survive.
     */
    public ListBinding(@NonNull FrameLayout rootView, @NonNull VerticalGridView list,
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
    public static ListBinding bind(@NonNull View rootView) {
        int id;
        // Failed lookups leave this block with id set to the id just searched, and the exception
        // below then names it.
        missingId: {
            id = R.id.list;
            VerticalGridView list = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                id = R.id.lyt_box;
                LinearLayout lytBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (lytBox != null) {
                    // rootView must be a FrameLayout because it is cast twice, once for parent and
                    // once for the root.
                    FrameLayout parent = (FrameLayout) rootView;
                    return new ListBinding((FrameLayout) rootView, list, lytBox, parent);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
