package com.adapter

import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter

/** Zooms the focused item of a grid's bridge adapter. */
object FocusHighlights {
    fun setup(adapter: ItemBridgeAdapter, zoomIndex: Int, useDimmer: Boolean) =
        FocusHighlightHelper.setupBrowseItemFocusHighlight(adapter, zoomIndex, useDimmer)
}
