/*
 * Both functions below pass their three arguments unchanged to viewBinding and return its Lazy, so
 * the binding is made on first access.
 */
package com.jalnenor

import android.view.View
import com.viewbinding.viewBinding

/** Other names of com.viewbinding.viewBinding(clazz, view, rootView). */
object BindingUtil {
    fun <T : Any> create(clazz: Class<T>, view: View?, rootView: () -> View): Lazy<T> = viewBinding(clazz, view, rootView)
}

fun <T : Any> lazyViewBinding(clazz: Class<T>, view: View?, rootView: () -> View): Lazy<T> = viewBinding(clazz, view, rootView)
