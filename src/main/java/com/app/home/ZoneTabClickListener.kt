/*
 * Handles a click on an area tag. When its id differs from areaKey, the id and name are stored and
 * the layout is rebuilt. The area adapter is refilled with copies flagged only for the new key,
 * and the selected tags are updated.
 */
package com.app.home

import android.view.View
import androidx.leanback.widget.ItemBridgeAdapter
import com.belviren.tv.video.VodChannelActivity
import com.c.data.TagTab

class ZoneTabClickListener(
    val holder: ItemBridgeAdapter.ViewHolder,
    val activity: VodChannelActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tag = holder.item as TagTab
        if (activity.areaKey != tag.id) {
            activity.areaKey = tag.id
            activity.areaName = tag.name
            activity.initLayout(true)
            val tabTags: MutableList<TagTab> = ArrayList()
            for (i in 0 until activity.areaAdapter.size()) {
                val item = activity.areaAdapter.get(i) as TagTab
                // With tags A, B and C and B clicked, the copies carry false, true and false.
                tabTags.add(item.copy(item.id, item.name, item.id == activity.areaKey))
            }
            activity.areaAdapter.setItems(tabTags, AreaTagDiffCallback())
            activity.updateSelectedTags()
        }
    }
}
