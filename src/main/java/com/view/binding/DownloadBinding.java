/*
 * Binds a download screen whose root is a FrameLayout, exposing the two QR code images and the APK
 * tip and version texts. bind looks up thirteen child ids in a fixed order and throws a
 * NullPointerException naming the first one that is not found; all thirteen must be present before
 * the root is cast and the constructor runs. The constructor stores the root and the exposed
 * views, and getRoot returns that root.
 */
package com.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tormedex.tvd1.R;

public final class DownloadBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ImageView apkQrcode;

    @NonNull
    public final ImageView iosQrcode;

    @NonNull
    public final TextView apkTip;

    @NonNull
    public final TextView apkVersion;

    @NonNull
    private final FrameLayout rootView;

    /**
     * Assigns the views as given with no null checks; the NonNull annotations are hints for tools,
     * so bind is what ensures each argument exists.
     */
    public DownloadBinding(@NonNull FrameLayout rootView, @NonNull ImageView apkImage,
            @NonNull ImageView apkQrcode, @NonNull ImageView iosImage, @NonNull ImageView iosQrcode,
            @NonNull TextView apkTitle, @NonNull TextView apkTip, @NonNull TextView apkVersion,
            @NonNull TextView appName, @NonNull TextView desc, @NonNull TextView iosText,
            @NonNull TextView iosTip, @NonNull TextView iosVersion, @NonNull TextView tip) {
        this.rootView = rootView;
        this.apkQrcode = apkQrcode;
        this.iosQrcode = iosQrcode;
        this.apkTip = apkTip;
        this.apkVersion = apkVersion;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Every failed lookup breaks out of this labelled block to the error code below with id
        // left on that resource; a full pass returns from inside the block, so the code after it
        // is reached only on failure. The order matters for the message: if both img_ios and
        // txt_tip are absent, only img_ios is reported because the lookups stop there.
        missingId: {
            id = R.id.img_apk;
            // Each result goes into a variable of the declared type, so a view with a matching id
            // but another class throws ClassCastException instead of the missing-view error.
            ImageView apkImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (apkImage == null) {
                break missingId;
            }

            id = R.id.img_apk_qrcode;
            ImageView apkQrcode = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (apkQrcode == null) {
                break missingId;
            }

            id = R.id.img_ios;
            ImageView iosImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iosImage == null) {
                break missingId;
            }

            id = R.id.img_ios_qrcode;
            ImageView iosQrcode = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iosQrcode == null) {
                break missingId;
            }

            id = R.id.txt_apk;
            TextView apkTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (apkTitle == null) {
                break missingId;
            }

            id = R.id.txt_apk_tip;
            TextView apkTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (apkTip == null) {
                break missingId;
            }

            id = R.id.txt_apk_ver;
            TextView apkVersion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (apkVersion == null) {
                break missingId;
            }

            id = R.id.txt_app;
            TextView appName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.txt_desc;
            TextView desc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.txt_ios;
            TextView iosText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iosText == null) {
                break missingId;
            }

            id = R.id.txt_ios_tip;
            TextView iosTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iosTip == null) {
                break missingId;
            }

            id = R.id.txt_ios_ver;
            TextView iosVersion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iosVersion == null) {
                break missingId;
            }

            id = R.id.txt_tip;
            TextView tip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all children are found, so a root of
            // another class fails here with ClassCastException.
            return new DownloadBinding((FrameLayout) rootView, apkImage, apkQrcode, iosImage, iosQrcode,
                    apkTitle, apkTip, apkVersion, appName, desc, iosText, iosTip, iosVersion, tip);
        }
        // getResourceName turns the saved numeric id into its full name, such as
        // package:id/txt_apk_ver when that is the first view missing, and the name is appended to
        // the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
