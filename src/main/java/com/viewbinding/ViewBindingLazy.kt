package com.viewbinding

import android.view.View

/** The view binding delegate under the name that the rank list uses. */
fun <T : Any> viewBindingLazy(clazz: Class<T>, view: View?, rootView: () -> View): Lazy<T> = viewBinding(clazz, view, rootView)
