/*
 * Looks up string resources through either a supplied Context or the application held by
 * AppContext. Every method funnels into getStringFrom or getTextFrom, and the rest are aliases.
 */
package com.util;

import android.content.Context;

import androidx.annotation.StringRes;

import com.jalderen.limit.AppContext;

import org.jetbrains.annotations.NotNull;

public final class StringResources {
   @NotNull
   public static final String getAppString(@StringRes int resId) {
      // Uses the application from AppContext, so the caller does not have to supply a Context.
      return getStringFrom(AppContext.INSTANCE.getApplication(), resId);
   }

   @NotNull
   public static final String getStringFrom(@NotNull Context context, @StringRes int resId) {
      String string = context.getString(resId);
      return string;
   }

   @NotNull
   public static final CharSequence getAppText(@StringRes int resId) {
      return getTextFrom(AppContext.INSTANCE.getApplication(), resId);
   }

   @NotNull
   public static final CharSequence getTextFrom(@NotNull Context context, @StringRes int resId) {
      // Context.getText keeps any styling spans from the resource, whereas getString returns plain
      // text.
      CharSequence text = context.getText(resId);
      return text;
   }

   @NotNull
   public static final String getString(@NotNull Context context, @StringRes int resId) {
      return getStringFrom(context, resId);
   }

   @NotNull
   public static final String get(@NotNull Context context, @StringRes int resId) {
      return getStringFrom(context, resId);
   }

   @NotNull
   public static final CharSequence getText(@StringRes int resId) {
      return getAppText(resId);
   }

   @NotNull
   public static final String getString(@StringRes int resId) {
      return getAppString(resId);
   }
}
