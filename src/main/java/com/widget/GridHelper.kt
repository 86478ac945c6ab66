/*
 * Sets up leanback's browse-item focus zoom on a bridge adapter, where zoomIndex picks one of
 * FocusHighlight's zoom factors.
 */
package com.widget

import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter

object GridHelper {
    fun setupFocusHighlight(adapter: ItemBridgeAdapter, zoomIndex: Int, useDimmer: Boolean) =
        FocusHighlightHelper.setupBrowseItemFocusHighlight(adapter, zoomIndex, useDimmer)
}
