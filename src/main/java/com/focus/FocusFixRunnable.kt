package com.focus

import android.view.ViewGroup

/**
 * Focus that landed on a row container itself is handed on to the row's child at the given index,
 * if it has one.
 */
class FocusFixRunnable(private val row: ViewGroup, private val index: Int) : Runnable {
    override fun run() {
        row.getChildAt(index)?.requestFocus()
    }
}
