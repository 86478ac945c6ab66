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

/** The tag rows' diffs under the names that their click listeners give them. */
typealias CategoryTagDiffCallback = TagTabDiffCallback
typealias LanguageTagDiffCallback = TagTabDiffCallback
typealias YearTagDiffCallback = TagTabDiffCallback
typealias AreaTagDiffCallback = TagTabDiffCallback
typealias TabSelectCallback = TagTabDiffCallback
