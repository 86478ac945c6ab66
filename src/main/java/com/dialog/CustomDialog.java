/*
 * Provides the same root-container, lifecycle and outside-press machinery as BaseDialog. The
 * difference is its theme fallback chain, which ends at a bundled style, and it keeps no reference
 * to the added content view. Content added through setContentView goes into root, onCreate
 * attaches root to the window, and the lazy registry receives create, start, stop and destroy
 * events in that order.
 */
package com.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.tormedex.tvd1.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CustomDialog extends Dialog implements LifecycleOwner {
    public boolean cancelOnTouchOutside;
    @NotNull
    public final ViewGroup root;
    @NotNull
    public final Lazy lifecycleLazy;

    public final LifecycleRegistry getLifecycleRegistry() {
        return (LifecycleRegistry) lifecycleLazy.getValue();
    }

    public final boolean isBlocked(@Nullable Animation animation) {
        return false;
    }

    public CustomDialog(@NotNull Context context, @StyleRes int themeResId, int defaultsMask) {
        super(context, resolveTheme(context, themeResId, defaultsMask));
        LinearLayoutCompat linearLayoutCompat = new LinearLayoutCompat(getContext());
        linearLayoutCompat.setOrientation(1);
        this.root = linearLayoutCompat;
        // The registry is built by CustomDialogLifecycleProvider on first use and then reused.
        this.lifecycleLazy = LazyKt.lazy(new CustomDialogLifecycleProvider(this));
        // Requests FEATURE_NO_TITLE (1) ahead of onCreate, where the content is actually
        // installed, and turns off window animations.
        requestWindowFeature(1);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(0);
        }
    }

    // Falls back to the theme's custom dialog theme, then to the bundled default style.
    private static int resolveTheme(Context context, @StyleRes int themeResId, int defaultsMask) {
        // LoadingDialog passes style 0 with mask 2, so it always goes through the
        // customDialogTheme lookup.
        if ((defaultsMask & 2) != 0) {
            themeResId = 0;
        }
        // Any id whose package byte is 0, such as 0 itself, is treated as no style.
        if ((themeResId >>> 24) < 1) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.customDialogTheme, typedValue, true);
            themeResId = typedValue.resourceId;
            // When the attribute is missing, the resolver falls back to Theme_Native_CustomDialog
            // rather than returning 0.
            if (themeResId <= 0) {
                themeResId = R.style.Theme_Native_CustomDialog;
            }
        }
        return themeResId;
    }

    @Override
    @NotNull
    public Lifecycle getLifecycle() {
        return getLifecycleRegistry();
    }

    @Override
    public void dismiss() {
        this.root.getChildCount();
        super.dismiss();
    }

    @Override
    public boolean dispatchTouchEvent(@NotNull MotionEvent ev) {
        boolean dispatchTouchEvent;
        if (isBlocked(null) || isBlocked(null)) {
            dispatchTouchEvent = true;
        } else {
            // A touch outside the content closes the dialog when enabled.
            if (ev.getAction() == 0 && this.cancelOnTouchOutside) {
                Rect rect = new Rect();
                // Compares an ACTION_DOWN position with root's bounds. A press in the window area
                // around a smaller root dismisses and consumes the event.
                this.root.getHitRect(rect);
                if (!rect.contains((int) ev.getX(), (int) ev.getY())) {
                    dismiss();
                    return true;
                }
            }
            dispatchTouchEvent = super.dispatchTouchEvent(ev);
        }
        return dispatchTouchEvent;
    }

    @Override
    @Nullable
    public <T extends View> T findViewById(@IdRes int id) {
        // The lookup covers root only, so it already works right after setContentView in a
        // constructor, before onCreate.
        return (T) this.root.findViewById(id);
    }

    @NotNull
    public final <T extends View> T findViewOrThrow(@IdRes int id) {
        T t = (T) this.root.findViewById(id);
        if (t != null) {
            return t;
        }
        throw new IllegalArgumentException("ID does not reference a View inside this Dialog");
    }

    @NotNull
    public CustomDialog setBackgroundDim(float amount) {
        Window window = getWindow();
        if (window != null) {
            if (amount > 0.0f) {
                // Amounts above 0 set FLAG_DIM_BEHIND (2) with that amount; anything else clears
                // dimming completely.
                window.addFlags(2);
                window.setDimAmount(amount);
            } else {
                window.clearFlags(2);
                window.setDimAmount(0.0f);
            }
        }
        return this;
    }

    @Override
    public void onAttachedToWindow() {
        this.root.getChildCount();
    }

    @Override
    public void onBackPressed() {
        if (isBlocked(null) || isBlocked(null)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup viewGroup = this.root;
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        // Root goes through the superclass overload because this class's own setContentView only
        // adds children to root. Without params, root fills the width and wraps its height.
        super.setContentView(viewGroup, layoutParams == null ? new ViewGroup.LayoutParams(-1, -2) : layoutParams);
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onStop() {
        // Every stop also ends the lifecycle with ON_DESTROY, before super.onStop runs.
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onStop();
    }

    @Override
    public final void setCanceledOnTouchOutside(boolean flag) {
        super.setCanceledOnTouchOutside(flag);
        this.cancelOnTouchOutside = flag;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflation uses root as parent only to build LinearLayoutCompat params; the view is
        // attached through the overload below, so repeated calls stack children.
        View view = LayoutInflater.from(getContext()).inflate(layoutResID, this.root, false);
        setContentView(view);
    }

    @Override
    public void setContentView(@NotNull View view) {
        this.root.addView(view);
    }

    @Override
    public void setContentView(@NotNull View view, @Nullable ViewGroup.LayoutParams layoutParams) {
        this.root.addView(view, layoutParams);
    }
}
