/*
 * Binds a confirm panel's view tree to typed fields. bind looks up each required child by id in a
 * fixed order and either builds the binding or throws naming the first id it failed to find. Only
 * the confirm button and the root frame are kept. The icon grid, image views and boxes are checked
 * for presence and then discarded.
 */
package com.jalnenor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.c.leanback.ui.ScaleTextView;
import com.tormedex.tvd1.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConfirmIconsBinding implements ViewBinding {
    @NonNull
    public final ScaleTextView confirmButton;

    @NonNull
    private final FrameLayout rootView;

    /**
     * Only rootView and confirmButton are stored. The other arguments let bind pass everything it
     * verified, and they are dropped here.
     */
    public ConfirmIconsBinding(@NonNull FrameLayout rootView, @NonNull ScaleTextView confirmButton,
                               @NonNull GridLayout icons, @NonNull FrameLayout img4k,
                               @NonNull AppCompatImageView imgGlobal, @NonNull AppCompatImageView imgPlay,
                               @NonNull AppCompatImageView imgTime, @NonNull FrameLayout lytBox,
                               @NonNull FrameLayout parent) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmIconsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup fall through to the throw below, with id
        // still holding the id that was missing.
        missingId: {
            // id is reassigned before each lookup. If btn_confirm is absent, the error names
            // btn_confirm. If btn_confirm exists but icons does not, it names icons.
            id = R.id.btn_confirm;
            ScaleTextView confirmButton = (ScaleTextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton != null) {
                id = R.id.icons;
                GridLayout icons = (GridLayout) ViewBindings.findChildViewById(rootView, id);
                if (icons != null) {
                    id = R.id.img_4k;
                    FrameLayout img4k = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (img4k != null) {
                        id = R.id.img_global;
                        AppCompatImageView imgGlobal = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imgGlobal != null) {
                            id = R.id.img_play;
                            AppCompatImageView imgPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imgPlay != null) {
                                id = R.id.img_time;
                                AppCompatImageView imgTime = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imgTime != null) {
                                    id = R.id.lyt_box;
                                    FrameLayout lytBox = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (lytBox != null) {
                                        // The root itself serves as parent, so bind needs rootView
                                        // to be a FrameLayout or this cast throws
                                        // ClassCastException.
                                        FrameLayout parent = (FrameLayout) rootView;
                                        return new ConfirmIconsBinding((FrameLayout) rootView, confirmButton, icons, img4k,
                                                imgGlobal, imgPlay, imgTime, lytBox, parent);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id back into its readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
