package com.adapter

import androidx.leanback.widget.ItemBridgeAdapter

/** Zooms the focused item of a paged grid's bridge adapter. */
fun ItemBridgeAdapter.setLoadMoreRow(zoomIndex: Int, useDimmer: Boolean) = FocusHighlights.setup(this, zoomIndex, useDimmer)
