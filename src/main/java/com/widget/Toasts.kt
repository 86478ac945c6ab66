/*
 * Shows a toast of the given text without a context, through the app's Toasts helper.
 */
package com.widget

import com.util.Toasts

fun showToast(text: CharSequence) = Toasts.showText(text)
