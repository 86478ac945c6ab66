/*
 * Binds a video detail panel. bind looks up ten required children in a fixed order (a close
 * button, a list, three row layouts and five text views), casting each to its expected type. It
 * either builds the binding or throws naming the first id that is absent. The list and the five
 * text views are kept for callers to fill. The close button and the actor, director and time rows
 * are only checked for presence.
 */
package com.jalnenor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.tormedex.tvd1.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoDetailBinding implements ViewBinding {
    /**
     * list is typed as a RecyclerView here, so the cast in bind requires the view with id list to
     * be one.
     */
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView txtActors;
    @NonNull
    public final TextView txtSummary;
    @NonNull
    public final TextView txtDirectors;
    @NonNull
    public final TextView txtDate;
    @NonNull
    public final TextView txtTitle;

    @NonNull
    private final FrameLayout rootView;

    /**
     * Only the RecyclerView and the five TextViews are stored. btnClose and the three row layouts
     * are accepted so bind can hand over everything it verified.
     */
    public VideoDetailBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView btnClose,
                              @NonNull RecyclerView list, @NonNull LinearLayout lytActor,
                              @NonNull LinearLayout lytDirector, @NonNull LinearLayout lytTime,
                              @NonNull TextView txtActors, @NonNull TextView txtSummary,
                              @NonNull TextView txtDirectors, @NonNull TextView txtDate,
                              @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.list = list;
        this.txtActors = txtActors;
        this.txtSummary = txtSummary;
        this.txtDirectors = txtDirectors;
        this.txtDate = txtDate;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoDetailBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup leaves the nested ifs and reaches the throw after this block, with id
        // still set to the one just tried.
        missingId: {
            // Lookups start from btn_close in this order, so when several views are missing only
            // the earliest is reported.
            id = R.id.btn_close;
            AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnClose != null) {
                id = R.id.list;
                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    id = R.id.lyt_actor;
                    LinearLayout lytActor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (lytActor != null) {
                        id = R.id.lyt_director;
                        LinearLayout lytDirector = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (lytDirector != null) {
                            id = R.id.lyt_time;
                            LinearLayout lytTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (lytTime != null) {
                                id = R.id.txt_actor;
                                // Field names differ from the layout ids: txt_actor fills
                                // txtActors, txt_desc fills txtSummary, txt_director fills
                                // txtDirectors and txt_time fills txtDate.
                                TextView txtActors = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (txtActors != null) {
                                    id = R.id.txt_desc;
                                    TextView txtSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (txtSummary != null) {
                                        id = R.id.txt_director;
                                        TextView txtDirectors = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (txtDirectors != null) {
                                            id = R.id.txt_time;
                                            TextView txtDate = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (txtDate != null) {
                                                id = R.id.txt_title;
                                                TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (txtTitle != null) {
                                                    // The cast requires rootView to be a FrameLayout.
                                                    // Otherwise a ClassCastException is thrown even
                                                    // after all ten lookups succeed.
                                                    return new VideoDetailBinding((FrameLayout) rootView, btnClose, list, lytActor,
                                                            lytDirector, lytTime, txtActors, txtSummary, txtDirectors, txtDate,
                                                            txtTitle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view but txt_title is found, id is still R.id.txt_title here and
        // the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
