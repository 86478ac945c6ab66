package com.adapter

import androidx.leanback.widget.ItemBridgeAdapter

object GridUtils {
    fun configure(adapter: ItemBridgeAdapter, zoomIndex: Int, useDimmer: Boolean) =
        FocusHighlights.setup(adapter, zoomIndex, useDimmer)
}
