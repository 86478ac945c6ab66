/*
 * addPresenter adds no presenter: it sets up leanback's browse-item focus zoom and optional
 * dimming on the adapter.
 */
package com.widget

import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter

object ItemBinder {
    fun addPresenter(adapter: ItemBridgeAdapter, zoomIndex: Int, useDimmer: Boolean) =
        FocusHighlightHelper.setupBrowseItemFocusHighlight(adapter, zoomIndex, useDimmer)
}
