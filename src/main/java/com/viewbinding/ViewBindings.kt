/*
 * Gives the view binding delegate more names, both in objects and at top level. Each one returns
 * viewBinding's lazy unchanged. That lazy is unsynchronised (LazyThreadSafetyMode.NONE), so read
 * it from one thread only.
 */
package com.viewbinding

import android.view.View

/** Other names of viewBinding(clazz, view, rootView). */
object ViewBindings {
    /**
     * When view is null, rootView is called only when the lazy is first read, not here.
     */
    fun <T : Any> bind(clazz: Class<T>, view: View?, rootView: () -> View): Lazy<T> = viewBinding(clazz, view, rootView)

    fun <T : Any> lazyBinding(clazz: Class<T>, view: View?, rootView: () -> View): Lazy<T> = viewBinding(clazz, view, rootView)
}

object ViewBindingFactory {
    fun <T : Any> lazyBinding(clazz: Class<T>, view: View?, rootView: () -> View): Lazy<T> = viewBinding(clazz, view, rootView)
}

object ViewBindingLazy {
    fun <T : Any> create(clazz: Class<T>, view: View?, rootView: () -> View): Lazy<T> = viewBinding(clazz, view, rootView)
}

/**
 * These top-level forms behave exactly like the object members above.
 */
fun <T : Any> lazyViewBinding(clazz: Class<T>, view: View?, rootView: () -> View): Lazy<T> = viewBinding(clazz, view, rootView)

fun <T : Any> viewBindingDelegate(clazz: Class<T>, view: View?, rootView: () -> View): Lazy<T> = viewBinding(clazz, view, rootView)

fun <T : Any> createViewBinding(clazz: Class<T>, view: View?, rootView: () -> View): Lazy<T> = viewBinding(clazz, view, rootView)

fun <T : Any> lazyBinding(clazz: Class<T>, view: View?, rootView: () -> View): Lazy<T> = viewBinding(clazz, view, rootView)
