package com.adapter

import androidx.leanback.widget.ItemBridgeAdapter

/** Zooms the focused item of a grid's bridge adapter. */
object AdapterBindingHelper {
    fun bind(adapter: ItemBridgeAdapter, zoomIndex: Int, useDimmer: Boolean) =
        FocusHighlights.setup(adapter, zoomIndex, useDimmer)
}
