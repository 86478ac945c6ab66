/*
 * Handles a click on a category tag. A tag whose id differs from categoryKey becomes the current
 * key and name, the layout is rebuilt, and the category list is reissued with only that tag
 * flagged.
 */
package com.app.home

import android.view.View
import androidx.leanback.widget.ItemBridgeAdapter
import com.belviren.tv.video.VodChannelActivity
import com.c.data.TagTab

class ChannelTabClickListener(
    val holder: ItemBridgeAdapter.ViewHolder,
    val activity: VodChannelActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tag = holder.item as TagTab
        if (activity.categoryKey != tag.id) {
            activity.categoryKey = tag.id
            activity.categoryName = tag.name
            activity.initLayout(true)
            val tabTags: MutableList<TagTab> = ArrayList()
            for (i in 0 until activity.categoryAdapter.size()) {
                val item = activity.categoryAdapter.get(i) as TagTab
                // Fresh copies let setItems diff each tag's old flag against its new one. The flag
                // is true only when the id equals the new categoryKey.
                tabTags.add(item.copy(item.id, item.name, item.id == activity.categoryKey))
            }
            activity.categoryAdapter.setItems(tabTags, CategoryTagDiffCallback())
            activity.updateSelectedTags()
        }
    }
}
