/*
 * Binds a FrameLayout page that hosts a single video view. bind casts the root first and then
 * looks up the player id beneath it. The constructor keeps the player and the root, which getRoot
 * returns. A missing player id throws a NullPointerException naming it.
 */
package com.view.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.c.player.player.VodVideoView;
import com.tormedex.tvd1.R;

public final class VideoPlayerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final VodVideoView player;

    @NonNull
    private final FrameLayout rootView;

    public VideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
            @NonNull VodVideoView player) {
        this.rootView = rootView;
        this.player = player;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayerBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            // The cast runs before the player lookup, so a root of the wrong type fails with
            // ClassCastException even when player exists.
            FrameLayout root = (FrameLayout) rootView;

            id = R.id.player;
            VodVideoView player = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            // Passes the same FrameLayout as both rootView and root.
            return new VideoPlayerBinding((FrameLayout) rootView, root, player);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
