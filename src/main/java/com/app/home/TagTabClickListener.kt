/*
 * Handles a click on a sort tag tab. When the tab differs from the current sort, it stores the
 * tab's id and name on the activity and calls initLayout(true). It then swaps the adapter's tags
 * for copies with only the new tab selected, and finally calls updateSelectedTags.
 */
package com.app.home

import android.view.View
import androidx.leanback.widget.ItemBridgeAdapter
import com.belviren.tv.video.VodChannelActivity
import com.c.data.TagTab
import com.c.data.copy

class TagTabClickListener(
    private val viewHolder: ItemBridgeAdapter.ViewHolder,
    private val activity: VodChannelActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val item = viewHolder.item as TagTab
        // Clicking the tab that is already the sort key does nothing, so no relayout or list
        // update happens.
        if (activity.sortKey != item.id) {
            activity.sortKey = item.id
            activity.sortName = item.name
            activity.initLayout(true)
            // Rebuild the tags so that only the chosen one is marked selected
            val tags = (0 until activity.sortAdapter.size()).map {
                val tab = activity.sortAdapter.get(it) as TagTab
                tab.copy(selected = tab.id == activity.sortKey)
            }
            // Giving setItems a diff callback lets the adapter compare old and new tabs instead of
            // treating the whole list as replaced.
            activity.sortAdapter.setItems(tags, TagTabDiffCallback())
            activity.updateSelectedTags()
        }
    }
}
