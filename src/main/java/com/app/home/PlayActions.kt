package com.app.home

import androidx.lifecycle.ViewModelProvider

/**
 * Retry of the player's data error panel: loads the video of the page's intent again.
 */
class DataErrorActions(private val fragment: VodPlayFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity()
        ViewModelProvider(activity)[VodDetailViewModel::class.java].loadFromIntent(activity.intent)
    }
}

/** A request finalizer with nothing to do. */
object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
