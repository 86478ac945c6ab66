package com.row

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter

/**
 * A list row that also carries the section it was built from, so that presenters can be picked
 * and bound by the section's type.
 */
class SectionItem(header: HeaderItem?, adapter: ObjectAdapter, @JvmField val content: Any) :
    ListRow(header, adapter)
