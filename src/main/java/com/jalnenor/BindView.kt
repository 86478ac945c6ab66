package com.jalnenor

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

/** The view with this id, looked up on first use. */
fun <V : View> Activity.bindView(id: Int): Lazy<V> = lazy(LazyThreadSafetyMode.NONE) { findViewById<V>(id)!! }

fun <V : View> Fragment.bindView(id: Int): Lazy<V> = lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<V>(id)!! }
