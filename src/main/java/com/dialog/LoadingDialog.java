/*
 * Builds a spinner dialog on top of CustomDialog from the native_loading layout, with no
 * background dim and an optional caption. The icon animates either as its own Animatable drawable
 * or through an endless stepped rotation driven by StepInterpolator.
 */
package com.dialog;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.tormedex.tvd1.R;

import org.jetbrains.annotations.NotNull;

public final class LoadingDialog extends CustomDialog {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public LoadingDialog(@NotNull Context context, boolean iconOnly, @DrawableRes int iconRes, @NotNull String text) {
        // Style 0 with mask 2 makes CustomDialog resolve customDialogTheme or its bundled
        // fallback.
        super(context, 0, 2);
        int layoutRes = R.layout.native_loading;
        // The layout must contain widget_frame, text1 and icon, or findViewOrThrow throws
        // IllegalArgumentException. These lookups work in the constructor because they search root
        // directly.
        setContentView(layoutRes);
        setBackgroundDim(0.0f);
        // In icon-only mode the text argument is ignored, the frame's padding is removed and the
        // caption is hidden (8 is View.GONE).
        if (iconOnly) {
            findViewOrThrow(android.R.id.widget_frame).setPadding(0, 0, 0, 0);
            ((TextView) findViewOrThrow(android.R.id.text1)).setVisibility(8);
        } else {
            ((TextView) findViewOrThrow(android.R.id.text1)).setText(text);
        }
        ImageView imageView = (ImageView) findViewOrThrow(android.R.id.icon);
        // A non-positive iconRes keeps whatever drawable the layout sets; if there is none,
        // nothing animates.
        if (iconRes > 0) {
            imageView.setImageResource(iconRes);
        }
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            // Animated drawables run themselves; static ones are rotated in steps.
            if (drawable instanceof Animatable) {
                imageView.clearAnimation();
                ((Animatable) drawable).start();
                return;
            }
            // Pivot type 1 is RELATIVE_TO_SELF, so 0.5 and 0.5 rotate around the icon's centre,
            // and a repeat count of -1 runs forever. One turn per 1000 ms split into 12 steps
            // jumps 30 degrees about every 83 ms.
            RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setDuration(1000L);
            rotateAnimation.setInterpolator(StepInterpolator.INSTANCE);
            imageView.startAnimation(rotateAnimation);
        }
    }
}
