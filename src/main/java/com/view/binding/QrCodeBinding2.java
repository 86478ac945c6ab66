/*
 * Binds a small LinearLayout block made of a QR code image and a code text view. bind looks up
 * img_qrcode and then txt_code, and passes both with the cast root to the constructor. If either
 * id is absent, the error names the first one missing. getRoot returns that LinearLayout.
 */
package com.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tormedex.tvd1.R;

public final class QrCodeBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView codeText;

    @NonNull
    public final ImageView qrCode;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Parameters come in lookup order, image then text, which differs from the field declaration
     * order. Both are plain assignments, so the order matters only to callers.
     */
    public QrCodeBinding2(@NonNull LinearLayout rootView, @NonNull ImageView qrCode,
            @NonNull TextView codeText) {
        this.rootView = rootView;
        this.codeText = codeText;
        this.qrCode = qrCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrCodeBinding2 bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            id = R.id.img_qrcode;
            ImageView qrCode = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (qrCode == null) {
                break missingId;
            }

            id = R.id.txt_code;
            TextView codeText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) {
                break missingId;
            }

            return new QrCodeBinding2((LinearLayout) rootView, qrCode, codeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
