package com.app.home

import androidx.leanback.widget.DiffCallback
import com.c.data.TagTab

/**
 * Diff of a filter tag row: a tag keeps its place by id and is redrawn when its selection changes.
 */
class TagTabDiffCallback : DiffCallback<TagTab>() {
    override fun areItemsTheSame(oldItem: TagTab, newItem: TagTab): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TagTab, newItem: TagTab): Boolean = oldItem == newItem
}
