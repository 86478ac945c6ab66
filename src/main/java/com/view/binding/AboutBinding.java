/*
 * Holds typed references to the views of an about screen whose root is a FrameLayout, so callers
 * can reach them without repeating id lookups. The static bind method looks up nine child ids
 * under a given root in a fixed order and stops at the first one that is not found, throwing a
 * NullPointerException that names it. Only when every lookup succeeds does it cast the root and
 * call the constructor, which stores the root and the views this class exposes as public final
 * fields. getRoot hands that same root back to the caller that attaches it.
 */
package com.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.c.leanback.ui.ScaleConstraintLayout;
import com.tormedex.tvd1.R;

public final class AboutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ImageView logo;

    @NonNull
    public final ScaleConstraintLayout versionLayout;

    @NonNull
    public final ScaleConstraintLayout webLayout;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final AppCompatTextView versionTip;

    @NonNull
    public final TextView webText;

    @NonNull
    private final FrameLayout rootView;

    /**
     * Assigns the views exactly as passed, with no null checks of its own; the NonNull annotations
     * are hints for tools only, so bind is what guarantees each view exists.
     */
    public AboutBinding(@NonNull FrameLayout rootView, @NonNull ImageView logo,
            @NonNull ScaleConstraintLayout versionLayout, @NonNull ScaleConstraintLayout webLayout,
            @NonNull TextView desc, @NonNull TextView tip, @NonNull TextView versionText,
            @NonNull AppCompatTextView versionTip, @NonNull TextView webText,
            @NonNull AppCompatTextView webTip) {
        this.rootView = rootView;
        this.logo = logo;
        this.versionLayout = versionLayout;
        this.webLayout = webLayout;
        this.versionText = versionText;
        this.versionTip = versionTip;
        this.webText = webText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Every failed lookup breaks out of this labelled block to the error code below, with id
        // still set to the failing resource; a full pass returns from inside the block, so the
        // code after it runs only on failure.
        missingId: {
            id = R.id.img_logo;
            ImageView logo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.lyt_ver;
            ScaleConstraintLayout versionLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (versionLayout == null) {
                break missingId;
            }

            id = R.id.lyt_web;
            ScaleConstraintLayout webLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webLayout == null) {
                break missingId;
            }

            id = R.id.txt_desc;
            TextView desc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.txt_tip;
            TextView tip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.txt_ver;
            TextView versionText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            id = R.id.txt_ver_tip;
            AppCompatTextView versionTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (versionTip == null) {
                break missingId;
            }

            id = R.id.txt_web;
            TextView webText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webText == null) {
                break missingId;
            }

            id = R.id.txt_web_tip;
            AppCompatTextView webTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webTip == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a FrameLayout raises
            // ClassCastException only after every child has been found.
            return new AboutBinding((FrameLayout) rootView, logo, versionLayout, webLayout, desc, tip,
                    versionText, versionTip, webText, webTip);
        }
        // Turns the numeric id into its resource name; for example, if img_logo is found but
        // lyt_ver is not, id still holds R.id.lyt_ver and the message ends with a name of the form
        // package:id/lyt_ver.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
