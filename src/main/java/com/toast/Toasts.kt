/*
 * Shows a toast with an explicit context through the app's Toasts helper.
 */
package com.toast

import android.content.Context
import com.util.Toasts

fun showToast(context: Context, text: CharSequence) = Toasts.showToast(context, text)
