package com.rows

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import com.c.data.SectionSearchHistory
import com.c.data.SectionSearchKey
import com.c.data.VodListItem
import com.row.SectionItem
import com.welnofen.SearchHistoryRegistry
import com.welnofen.SectionMapper

/**
 * Turns a section of the search page into its row: the history becomes a titled row of its
 * entries, the hot words stay as they are, and the other sections are mapped like page blocks.
 * Sections that have no row give null.
 */
fun toRow(section: VodListItem): Any? = when (section) {
    is SectionSearchHistory -> SectionItem(
        section.header?.let { HeaderItem(it.title) },
        ArrayObjectAdapter(SearchHistoryRegistry()).apply { addAll(0, section.data) },
        section
    )
    is SectionSearchKey -> section
    else -> SectionMapper.INSTANCE.buildSectionItem(section)
}
