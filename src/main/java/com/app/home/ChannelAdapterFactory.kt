/*
 * Supplies ChannelFragment's row adapter, whose presenters come from SectionRegistry.
 */
package com.app.home

import com.welnofen.SectionRegistry

object ChannelAdapterFactory : () -> androidx.leanback.widget.ArrayObjectAdapter {
    override fun invoke() = androidx.leanback.widget.ArrayObjectAdapter(SectionRegistry())
}
