/*
 * Context-taking shortcuts for toasts and string resources over the app's utility classes.
 */
package com.util

import android.content.Context

fun showToast(context: Context, text: CharSequence) = Toasts.showToast(context, text)

fun stringOf(context: Context, resId: Int): String = StringResources.getStringFrom(context, resId)
