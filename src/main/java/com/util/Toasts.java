/*
 * Funnels every toast overload into showText, which displays the text through Toaster in a custom
 * layout. The Context, Fragment, duration, gravity and offset arguments are not read, and the
 * resource overloads only resolve the string first.
 */
package com.util;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.hjq.toast.ToastParams;
import com.hjq.toast.Toaster;
import com.hjq.toast.style.CustomToastStyle;
import com.tormedex.tvd1.R;

import org.jetbrains.annotations.NotNull;

public final class Toasts {
   public static void showToast(@NotNull Context context, @NotNull CharSequence text, int duration, int gravity, int offset) {
      showText(text);
   }

   public static void showToast(@NotNull Context context, @NotNull CharSequence text) {
      showText(text);
   }

   public static void showFragmentToast(@NotNull Fragment fragment, @NotNull CharSequence text) {
      showText(text);
   }

   public static void showResToast(@NotNull Context context, int resId) {
      showText(StringResources.getStringFrom(context, resId));
   }

   public static void showFragmentToast(@NotNull Fragment fragment, @NotNull CharSequence text, int duration, int gravity, int offset) {
      showText(text);
   }

   public static void showResToast(@NotNull Context context, int resId, int duration, int gravity, int offset) {
      showText(StringResources.getStringFrom(context, resId));
   }

   public static final void showText(@NotNull CharSequence text) {
      // If Toaster has not been initialized, the call returns silently instead of showing
      // anything.
      if (!Toaster.isInit()) return;
      ToastParams params = new ToastParams();
      params.text = text;
      // A new CustomToastStyle with layout_toast_tv is built on every call rather than shared.
      params.style = new CustomToastStyle(R.layout.layout_toast_tv);
      Toaster.show(params);
   }

   public static void show(@NotNull Context context, @NotNull CharSequence text) {
      showText(text);
   }

   public static void showToast(@NotNull CharSequence text) {
      showText(text);
   }

   public static void show(@NotNull Context context, @NotNull CharSequence text, int duration, int gravity, int offset) {
      // Routes through the five-argument showToast, which ends in showText like the other
      // overloads.
      showToast(context, text, duration, gravity, offset);
   }

   public static void show(@NotNull CharSequence text) {
      showText(text);
   }
}
