/*
 * Binds a contact page whose root is a LinearLayout: bind looks up six child ids in a fixed order
 * and either builds the binding or throws a NullPointerException naming the first id it could not
 * find. The constructor keeps the root and the exposed views in final fields, and getRoot returns
 * that root unchanged.
 */
package com.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.c.ui.widget.PageCommonTopView;
import com.tormedex.tvd1.R;

public final class ContactBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final PageCommonTopView commonTop;

    @NonNull
    public final ImageView qrcodeImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView qrcodeTip;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Stores the given views without checking them; bind is what ensures none of them is null
     * before this runs.
     */
    public ContactBinding(@NonNull LinearLayout rootView, @NonNull PageCommonTopView commonTop,
            @NonNull ImageView qrcodeImage, @NonNull TextView contentText, @NonNull TextView kfText,
            @NonNull TextView qrcodeTip, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.commonTop = commonTop;
        this.qrcodeImage = qrcodeImage;
        this.contentText = contentText;
        this.qrcodeTip = qrcodeTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A view whose id matches but whose class does not fit the declared type fails with
     * ClassCastException at the assignment, not with the missing-view message.
     */
    @NonNull
    public static ContactBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Any null lookup breaks out of this labelled block with id left on the missing resource;
        // success returns from inside it, so the code after the block runs only when a view is
        // absent.
        missingId: {
            id = R.id.common_top;
            PageCommonTopView commonTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (commonTop == null) {
                break missingId;
            }

            id = R.id.img_qrcode;
            ImageView qrcodeImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (qrcodeImage == null) {
                break missingId;
            }

            id = R.id.txt_content;
            TextView contentText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.txt_kf;
            TextView kfText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (kfText == null) {
                break missingId;
            }

            id = R.id.txt_qrcode_tip;
            TextView qrcodeTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (qrcodeTip == null) {
                break missingId;
            }

            id = R.id.txt_tip;
            TextView tipText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            // The root is cast only after all six children are found, so a root that is not a
            // LinearLayout surfaces as ClassCastException here.
            return new ContactBinding((LinearLayout) rootView, commonTop, qrcodeImage, contentText, kfText,
                    qrcodeTip, tipText);
        }
        // If common_top and img_qrcode are found but txt_content is not, id holds R.id.txt_content
        // and its full resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
