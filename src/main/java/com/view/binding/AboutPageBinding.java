/*
 * Holds typed references to the views of a page rooted in a RelativeLayout: a shaped logo image, a
 * QR code image, a back label and four text views. The static bind method looks up eight children
 * by resource id in a fixed order, from img_logo through txt_web. Only when every lookup succeeds
 * does it hand the views to the constructor. The first miss stops the search and raises a
 * NullPointerException naming that id. getRoot then returns the same root that was passed to bind,
 * so bind must be given the inflated RelativeLayout of this page.
 */
package com.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.tormedex.tvd1.R;

/**
 * Every public field is final and set once in the constructor, so a binding keeps pointing at the
 * views it was built with for its whole life.
 */
public final class AboutPageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ShapeableImageView logo;

    @NonNull
    public final ImageView qrCode;

    @NonNull
    public final AppCompatTextView backText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView webText;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Stores the given views exactly as passed, with no lookup or check of its own. A caller that
     * builds the binding directly, instead of through bind, must already hold every view.
     */
    public AboutPageBinding(@NonNull RelativeLayout rootView, @NonNull ShapeableImageView logo,
            @NonNull ImageView qrCode, @NonNull FrameLayout subPage,
            @NonNull AppCompatTextView backText, @NonNull TextView descText,
            @NonNull TextView tipText, @NonNull TextView titleText, @NonNull TextView webText) {
        this.rootView = rootView;
        this.logo = logo;
        this.qrCode = qrCode;
        this.backText = backText;
        this.descText = descText;
        this.tipText = tipText;
        this.titleText = titleText;
        this.webText = webText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutPageBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.img_logo;
            ShapeableImageView logo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.img_qrcode;
            ImageView qrCode = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (qrCode == null) {
                break missingId;
            }

            id = R.id.sub_page;
            FrameLayout subPage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subPage == null) {
                break missingId;
            }

            id = R.id.txt_back;
            AppCompatTextView backText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (backText == null) {
                break missingId;
            }

            id = R.id.txt_desc;
            TextView descText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.txt_tip;
            TextView tipText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.txt_web;
            TextView webText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (webText == null) {
                break missingId;
            }

            return new AboutPageBinding((RelativeLayout) rootView, logo, qrCode, subPage, backText, descText, tipText, titleText, webText);
        }
        // getResourceName turns the numeric id into its full resource name, so a missing txt_tip
        // gives a message ending in that entry's package, type and name rather than a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
