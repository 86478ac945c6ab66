package com.app.home

import android.view.View
import androidx.leanback.widget.g
import com.belviren.tv.video.VodChannelActivity
import com.c.data.TagTab

/**
 * Sets yearKey to the clicked tag, reloads the layout and redraws the tag row.
 */
class SourceTabClickListener(
    val holder: g.d,
    val activity: VodChannelActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tag = holder.d as TagTab
        // Clicking the tag that is already selected does nothing, so no reload happens.
        if (activity.yearKey != tag.id) {
            activity.yearKey = tag.id
            activity.yearName = tag.name
            activity.initLayout(true)
            val tabTags: MutableList<TagTab> = ArrayList()
            for (i in 0 until activity.getYearAdapter().size()) {
                val item = activity.getYearAdapter().get(i) as TagTab
                // Only the tag whose id equals the new yearKey is marked selected.
                tabTags.add(item.copy(item.id, item.name, item.id == activity.yearKey))
            }
            activity.getYearAdapter().setItems(tabTags, YearTagDiffCallback())
            activity.updateSelectedTags()
        }
    }
}
