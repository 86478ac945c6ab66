/*
 * Handles a click on a year tag. A new id is stored in yearKey and yearName and the layout is
 * rebuilt. The year adapter is then refilled with copies in which only the tag matching yearKey is
 * flagged, and the selected tags are updated.
 */
package com.app.home

import android.view.View
import androidx.leanback.widget.ItemBridgeAdapter
import com.belviren.tv.video.VodChannelActivity
import com.c.data.TagTab

class SourceTabClickListener(
    val holder: ItemBridgeAdapter.ViewHolder,
    val activity: VodChannelActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tag = holder.item as TagTab
        if (activity.yearKey != tag.id) {
            activity.yearKey = tag.id
            activity.yearName = tag.name
            activity.initLayout(true)
            val tabTags: MutableList<TagTab> = ArrayList()
            for (i in 0 until activity.yearAdapter.size()) {
                val item = activity.yearAdapter.get(i) as TagTab
                tabTags.add(item.copy(item.id, item.name, item.id == activity.yearKey))
            }
            // The year adapter is always paired with YearTagDiffCallback, and each tag list is
            // paired with its own callback in the same way.
            activity.yearAdapter.setItems(tabTags, YearTagDiffCallback())
            activity.updateSelectedTags()
        }
    }
}
