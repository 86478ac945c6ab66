package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.CustomToastStyle;

/**
 * Stand-in for the Toaster library (not served by any registry): after init, show puts the text
 * into the style's layout (a TextView root, or the TextView with id android:id/message) and shows
 * it as a real android.widget.Toast on the main thread.
 */
public final class Toaster {

    private static Application application;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static boolean isInit() {
        return application != null;
    }

    public static void show(ToastParams params) {
        if (application == null || params == null || params.text == null || params.text.length() == 0) {
            return;
        }
        Runnable showing = () -> makeToast(params).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showing.run();
        } else {
            new Handler(Looper.getMainLooper()).post(showing);
        }
    }

    private static Toast makeToast(ToastParams params) {
        // Short texts get the short duration, longer ones stay up longer.
        int duration = params.text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        CustomToastStyle style = params.style;
        if (style == null) {
            return Toast.makeText(application, params.text, duration);
        }
        View view = LayoutInflater.from(application).inflate(style.getLayoutId(), null);
        TextView message = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
        if (message == null) {
            throw new IllegalArgumentException("The layout must be a TextView or hold one with id android:id/message");
        }
        message.setText(params.text);
        Toast toast = new Toast(application);
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
        return toast;
    }
}
