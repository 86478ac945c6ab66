/*
 * Builds themed AppCompat alert-dialog builders and adjusts a dialog's message view.
 * createAlertDialog returns the builder rather than a dialog, which leaves buttons, build() and
 * show() to the caller. centerMessage works on the resulting dialog and returns it so calls can be
 * chained.
 */
package com.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

import com.tormedex.tvd1.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DialogUtils {
    @NotNull
    public static final AlertDialog.Builder createAlertDialog(@NotNull Context context, @Nullable CharSequence title, @Nullable CharSequence message, @StyleRes int themeResId) {
        int resolvedTheme;
        // An id without a package byte is no real style; use the theme's alert dialog theme instead.
        if ((themeResId >>> 24) < 1) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
            // A missing attribute gives resourceId 0, which is passed to the builder unchanged.
            resolvedTheme = typedValue.resourceId;
        } else {
            resolvedTheme = themeResId;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, resolvedTheme);
        // A null title or message leaves that part unset instead of setting empty text.
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        return builder;
    }

    @NotNull
    public static final AlertDialog centerMessage(@NotNull AlertDialog dialog) {
        // android.R.id.message is the platform message TextView. If it isn't found, the dialog is
        // returned untouched; otherwise gravity 1 (CENTER_HORIZONTAL) centers the text.
        TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        if (textView != null) {
            textView.setGravity(1);
        }
        return dialog;
    }
}
