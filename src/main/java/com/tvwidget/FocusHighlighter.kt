/*
 * Turns on leanback's browse-item focus zoom, with optional dimming, for a bridge adapter's items.
 */
package com.tvwidget

import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter

object FocusHighlighter {
    fun setupZoom(adapter: ItemBridgeAdapter, zoomIndex: Int, useDimmer: Boolean) =
        FocusHighlightHelper.setupBrowseItemFocusHighlight(adapter, zoomIndex, useDimmer)
}
