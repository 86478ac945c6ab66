package com.viewbinding

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * A binding class's static bind(View), called once on first use: on the given view, or else on
 * the one the provider gives.
 */
fun <T : Any> viewBinding(clazz: Class<T>, view: View?, rootView: () -> View): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { clazz.cast(clazz.getMethod("bind", View::class.java).invoke(null, view ?: rootView()))!! }

/** Binds the root of the layout the activity set as its content. */
fun <T : Any> Activity.viewBinding(clazz: Class<T>): Lazy<T> =
    viewBinding(clazz, null) { findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) }

inline fun <reified T : Any> Activity.viewBinding(): Lazy<T> = viewBinding(T::class.java)

inline fun <reified T : Any> viewBinding(noinline rootView: () -> View): Lazy<T> = viewBinding(T::class.java, null, rootView)
