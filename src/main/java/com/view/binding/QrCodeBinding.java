/*
 * Collects the eleven views of a LinearLayout layout (an image view, two container layouts and a
 * set of text views) so callers can set them directly. bind fetches each by ID in alphabetical
 * order, gives up at the first null and raises an exception naming that ID. Otherwise it casts the
 * root and passes every view to the constructor, which stores each one in a final field.
 */
package com.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.c.leanback.ui.ScaleTextView;
import com.tormedex.tvd1.R;

public final class QrCodeBinding implements ViewBinding {
    @NonNull
    public final ImageView imgQrcode;

    @NonNull
    public final LinearLayout lytCode;

    @NonNull
    public final LinearLayout lytQrcode;

    @NonNull
    public final TextView tabCode;

    @NonNull
    public final TextView tabQrcode;

    @NonNull
    public final TextView txtAppTip;

    @NonNull
    public final TextView txtBottom;

    @NonNull
    public final TextView txtCode;

    /**
     * txtOp and txtOpCode are ScaleTextView rather than plain TextView, so the casts in bind must
     * agree with the classes declared for txt_op and txt_op_code in the layout, or binding throws
     * ClassCastException.
     */
    @NonNull
    public final ScaleTextView txtOp;

    @NonNull
    public final ScaleTextView txtOpCode;

    @NonNull
    public final TextView txtQrcodeTip;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Arguments are positional and six of them are TextView, so swapping two of those in the call
     * from bind still compiles but wires fields to the wrong views; keep this list and that call
     * in step.
     */
    public QrCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgQrcode,
            @NonNull LinearLayout lytCode, @NonNull LinearLayout lytQrcode,
            @NonNull TextView tabCode, @NonNull TextView tabQrcode, @NonNull TextView txtAppTip,
            @NonNull TextView txtBottom, @NonNull TextView txtCode, @NonNull ScaleTextView txtOp,
            @NonNull ScaleTextView txtOpCode, @NonNull TextView txtQrcodeTip) {
        this.rootView = rootView;
        this.imgQrcode = imgQrcode;
        this.lytCode = lytCode;
        this.lytQrcode = lytQrcode;
        this.tabCode = tabCode;
        this.tabQrcode = tabQrcode;
        this.txtAppTip = txtAppTip;
        this.txtBottom = txtBottom;
        this.txtCode = txtCode;
        this.txtOp = txtOp;
        this.txtOpCode = txtOpCode;
        this.txtQrcodeTip = txtQrcodeTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrCodeBinding bind(@NonNull View rootView) {
        // Every step reassigns id before its lookup, so when a check fails the code after the
        // nesting reports exactly that view; if only txt_bottom is missing, the first six lookups
        // succeed and the message names txt_bottom.
        int id = R.id.img_qrcode;
        ImageView imgQrcode = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgQrcode != null) {
            id = R.id.lyt_code;
            LinearLayout lytCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lytCode != null) {
                id = R.id.lyt_qrcode;
                LinearLayout lytQrcode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (lytQrcode != null) {
                    id = R.id.tab_code;
                    TextView tabCode = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tabCode != null) {
                        id = R.id.tab_qrcode;
                        TextView tabQrcode = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tabQrcode != null) {
                            id = R.id.txt_app_tip;
                            TextView txtAppTip = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (txtAppTip != null) {
                                id = R.id.txt_bottom;
                                TextView txtBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (txtBottom != null) {
                                    id = R.id.txt_code;
                                    TextView txtCode = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (txtCode != null) {
                                        id = R.id.txt_op;
                                        ScaleTextView txtOp = (ScaleTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (txtOp != null) {
                                            id = R.id.txt_op_code;
                                            ScaleTextView txtOpCode = (ScaleTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (txtOpCode != null) {
                                                id = R.id.txt_qrcode_tip;
                                                TextView txtQrcodeTip = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (txtQrcodeTip != null) {
                                                    // Reached only when all eleven lookups returned
                                                    // views; the LinearLayout cast is the last check and
                                                    // throws ClassCastException for any other root
                                                    // class.
                                                    return new QrCodeBinding((LinearLayout) rootView, imgQrcode, lytCode, lytQrcode, tabCode, tabQrcode, txtAppTip, txtBottom, txtCode, txtOp, txtOpCode, txtQrcodeTip);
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
        // Reached from any failed null check; getResourceName converts the stored id into its
        // package:id/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
