/*
 * Binds a ConstraintLayout page that shows a QR code image, a vertical grid list, scaled login and
 * help labels, and money and selection text views. bind looks up eight ids in a fixed order:
 * img_qrcode, list, lyt_box, page_name, txt_login, txt_money, txt_qa, txt_select. Only when all
 * are present does it call the constructor. The constructor keeps six of the found views as public
 * fields plus the root for getRoot. Any id not found stops the lookup and becomes a
 * NullPointerException carrying that id's resource name.
 */
package com.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;

import com.c.leanback.ui.ScaleTextView;
import com.tormedex.tvd1.R;

public final class MemberPageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ImageView qrCode;

    @NonNull
    public final VerticalGridView list;

    @NonNull
    public final ScaleTextView loginText;

    @NonNull
    public final TextView moneyText;

    @NonNull
    public final ScaleTextView qaText;

    @NonNull
    public final TextView selectText;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Takes nine arguments but stores only rootView and the six views that have public fields;
     * lytBox and pageName are accepted without being kept, so nothing on the binding exposes them.
     */
    public MemberPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView qrCode,
            @NonNull VerticalGridView list, @NonNull FrameLayout lytBox,
            @NonNull TextView pageName, @NonNull ScaleTextView loginText,
            @NonNull TextView moneyText, @NonNull ScaleTextView qaText,
            @NonNull TextView selectText) {
        this.rootView = rootView;
        this.qrCode = qrCode;
        this.list = list;
        this.loginText = loginText;
        this.moneyText = moneyText;
        this.qaText = qaText;
        this.selectText = selectText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberPageBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.img_qrcode;
            ImageView qrCode = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (qrCode == null) {
                break missingId;
            }

            id = R.id.list;
            VerticalGridView list = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.lyt_box;
            FrameLayout lytBox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lytBox == null) {
                break missingId;
            }

            id = R.id.page_name;
            TextView pageName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pageName == null) {
                break missingId;
            }

            id = R.id.txt_login;
            ScaleTextView loginText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loginText == null) {
                break missingId;
            }

            id = R.id.txt_money;
            TextView moneyText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (moneyText == null) {
                break missingId;
            }

            id = R.id.txt_qa;
            ScaleTextView qaText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (qaText == null) {
                break missingId;
            }

            id = R.id.txt_select;
            TextView selectText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (selectText == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, not the field order.
            // Swapping two views of the same declared type, such as moneyText and selectText,
            // would still compile but bind the wrong widgets.
            return new MemberPageBinding((ConstraintLayout) rootView, qrCode, list, lytBox,
                    pageName, loginText, moneyText, qaText, selectText);
        }
        // Reached only by a break, so id holds the last id assigned, which is the one whose lookup
        // returned null, for example txt_qa when every earlier view was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
