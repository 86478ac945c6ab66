package com.app.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belviren.tv.video.VodReleaseActivity
import com.c.data.TagTab
import com.c.data.copy
import com.youth.banner.adapter.BannerAdapter

/** Click listener for the tag tabs of [VodReleaseActivity] (kind 0) and for banner items (any other kind). */
class ClickHandler(
    val target: Any?,
    val owner: Any?,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Kind 0 expects a holder and a VodReleaseActivity; any other kind expects a BannerAdapter and
     * a RecyclerView.ViewHolder. A mismatched pair throws ClassCastException only when clicked.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val holder = target as androidx.leanback.widget.ItemBridgeAdapter.ViewHolder
                val activity = owner as VodReleaseActivity
                val item = holder.item
                // Clicking the tab that is already selected does nothing, so loading and the
                // layout rebuild run only on a real change.
                if (item is TagTab && activity.selectedTabId != item.id) {
                    activity.selectedTabId = item.id
                    activity.stateHolder.showLoading()
                    activity.initLayout(true)
                    // Every entry must be a TagTab. Each one is copied, and only tabs whose id
                    // equals selectedTabId get selected = true.
                    val data = (0 until activity.tabAdapter.size()).map { i ->
                        val old = activity.tabAdapter.get(i) as TagTab
                        old.copy(selected = old.id == activity.selectedTabId)
                    }
                    activity.tabAdapter.setItems(data, TabSelectCallback())
                }
            }
            // The banner adapter's own item listener tells its OnBannerListener of the click.
            else -> if (target is BannerAdapter<*, *>) (owner as RecyclerView.ViewHolder).itemView.performClick()
        }
    }
}
