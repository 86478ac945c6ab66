package com.widget

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.Presenter

/** A list's items, shown with one presenter. */
open class ListAdapterBinder(presenter: Presenter) : ArrayObjectAdapter(presenter) {
    fun itemCount() = size()
}

/** Zooms the focused item of a list's bridge adapter. */
fun ItemBridgeAdapter.setupFromList(zoomIndex: Int, useDimmer: Boolean) =
    FocusHighlightHelper.setupBrowseItemFocusHighlight(this, zoomIndex, useDimmer)
