/*
 * Builds a fresh leanback ArrayObjectAdapter whose presenters come from a new SectionRegistry,
 * serving as NetflixFragment's lazy initializer.
 */
package com.app.home

import com.welnofen.SectionRegistry

internal object NetflixAdapterFactory : Function0<androidx.leanback.widget.ArrayObjectAdapter> {
    override fun invoke(): androidx.leanback.widget.ArrayObjectAdapter {
        return androidx.leanback.widget.ArrayObjectAdapter(SectionRegistry())
    }
}
