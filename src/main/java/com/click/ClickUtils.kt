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

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Any?) = onClick(view, 500L, action)

    /** defaults is the mask of the arguments left out: bit 1 takes the default interval. */
    @JvmStatic
    fun onClick(view: View, interval: Long, action: (View) -> Any?, defaults: Int) =
        onClick(view, if (defaults and 1 != 0) 500L else interval, action)

    /** A press runs the action once, and the presses within interval ms after it are dropped. */
    @JvmStatic
    fun applyExclusivePress(view: View, interval: Long, action: (View) -> Any?) = onClick(view, interval, action)

    @JvmStatic
    @JvmOverloads
    fun onSingleClick(view: View, interval: Long = 500L, action: (View) -> Any?) = onClick(view, interval, action)

    @JvmStatic
    fun setOnClick(view: View, interval: Long, action: (View) -> Any?, defaults: Int) =
        onClick(view, interval, action, defaults)

    @JvmStatic
    fun setDebouncedClick(view: View, interval: Long, action: (View) -> Any?, defaults: Int) =
        setOnClick(view, interval, action, defaults)
}

fun View.onClick(interval: Long = 500L, action: (View) -> Any?) = ClickUtils.onClick(this, interval, action)

fun View.onSingleClick(interval: Long = 500L, action: (View) -> Any?) = ClickUtils.onClick(this, interval, action)
