/*
 * Turns touches that land outside the dialog's content rectangle into outside events for the
 * dialog's onTouchEvent, and returns false for touches inside it so normal handling continues. The
 * rectangle is the content view's bounds shifted by the left and top inset captured in the
 * constructor.
 */
package com.dialog.outside;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * An OnTouchListener that forwards touches outside the dialog's content area to the dialog
 * as outside events.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class OutsideTouchListener implements View.OnTouchListener {
    @NonNull
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    public OutsideTouchListener(@NonNull Dialog dialog, @NonNull Rect inset) {
        this.dialog = dialog;
        insetLeft = inset.left;
        insetTop = inset.top;

        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(@NonNull View view, @NonNull MotionEvent event) {
        View contentView = view.findViewById(android.R.id.content);
        // For example, insetLeft 16 with content left 0 and width 300 gives a horizontal range of
        // 16 to 316.
        int left = insetLeft + contentView.getLeft();
        int right = left + contentView.getWidth();
        int top = insetTop + contentView.getTop();
        int bottom = top + contentView.getHeight();
        RectF rect = new RectF(left, top, right, bottom);
        if (rect.contains(event.getX(), event.getY())) {
            return false;
        }
        // The event is copied so the changes below never alter the event that was passed in.
        MotionEvent outsideEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Below API 28 this replaces any earlier action with a down event placed more than the
        // slop beyond the window's top-left corner.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            outsideEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        view.performClick();
        // The dialog's own handling decides the returned value.
        return dialog.onTouchEvent(outsideEvent);
    }
}
