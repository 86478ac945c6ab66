package com.click

import android.os.SystemClock
import android.view.View

/** A click listener that drops the clicks that come within interval ms of the last one it ran. */
object ClickUtils {
    @JvmStatic
    @JvmOverloads
    fun onClick(view: View, interval: Long = 500L, action: (View) -> Any?) {
        var last = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (last == 0L || now - last >= interval) {
                last = now
                action(it)
            }
        }
    }
}

fun View.onClick(interval: Long = 500L, action: (View) -> Any?) = ClickUtils.onClick(this, interval, action)
