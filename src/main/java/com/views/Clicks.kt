package com.views

import android.view.View
import com.click.onClick

/** A click listener that drops the repeat clicks within 500 ms of the last one that ran. */
fun View.click(action: (View) -> Any?) = onClick(500L, action)
