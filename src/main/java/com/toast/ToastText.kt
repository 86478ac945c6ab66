package com.toast

import androidx.annotation.StringRes
import com.util.StringResources
import com.util.Toasts

/** Shows a text toast with the app's toast style. */
fun showToast(text: CharSequence) = Toasts.showText(text)

/** A string resource of the app. */
fun stringOf(@StringRes id: Int): String = StringResources.getAppString(id)
