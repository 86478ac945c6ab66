package com.selection

import android.content.res.Resources
import android.view.View

/**
 * Zooms a focused item by one of leanback's focus zoom factors (0 none, 1 small, 2 medium,
 * 3 large, 4 xsmall; other values medium) and, with useDimmer, dims it while unfocused.
 */
class SelectionState(private val zoomIndex: Int, private val useDimmer: Boolean) {

    fun onFocusChanged(view: View, hasFocus: Boolean) {
        view.isSelected = hasFocus
        val scale = if (hasFocus) getScale(view.resources) else 1f
        val duration = view.resources.getInteger(androidx.leanback.R.integer.lb_browse_rows_anim_duration).toLong()
        view.animate().scaleX(scale).scaleY(scale).setDuration(duration).start()
        if (useDimmer) {
            view.animate().alpha(if (hasFocus) 1f else DIM_ALPHA).setDuration(duration).start()
        }
    }

    /** The same, under the names the item presenters' focus listeners call. */
    fun onItemFocusChanged(view: View, hasFocus: Boolean) = onFocusChanged(view, hasFocus)

    fun onFocusChange(view: View, hasFocus: Boolean) = onFocusChanged(view, hasFocus)

    fun setFocused(view: View?, hasFocus: Boolean) {
        if (view != null) onFocusChanged(view, hasFocus)
    }

    private fun getScale(res: Resources): Float {
        val id = when (zoomIndex) {
            0 -> return 1f
            1 -> androidx.leanback.R.fraction.lb_focus_zoom_factor_small
            3 -> androidx.leanback.R.fraction.lb_focus_zoom_factor_large
            4 -> androidx.leanback.R.fraction.lb_focus_zoom_factor_xsmall
            else -> androidx.leanback.R.fraction.lb_focus_zoom_factor_medium
        }
        return res.getFraction(id, 1, 1)
    }

    private companion object {
        const val DIM_ALPHA = 0.6f
    }
}
