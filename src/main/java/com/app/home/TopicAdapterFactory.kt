/*
 * Supplies TopicFragment's lazy adapter: each call returns a new ArrayObjectAdapter using a new
 * SectionRegistry for presenters.
 */
package com.app.home

import com.welnofen.SectionRegistry

internal object TopicAdapterFactory : Function0<androidx.leanback.widget.ArrayObjectAdapter> {
    override fun invoke(): androidx.leanback.widget.ArrayObjectAdapter {
        return androidx.leanback.widget.ArrayObjectAdapter(SectionRegistry())
    }
}
