/*
 * Shows a horizontal list of playback sources for a video section and handles picking one. Binding
 * fills the holder's adapter with the SectionVodSource list, hides the row when the list is empty,
 * and posts a SelectRowRunnable for the selected source. A click first checks the ban flag and the
 * login or acceleration policy. It then rewrites the list so only the clicked source is marked
 * selected and notifies clickListener. Key-down events from the grid are forwarded to onKeyDown.
 */
package com.home.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.ArrayObjectAdapter
import com.c.data.SectionVodSource
import com.c.data.VodPlaySourcesItem
import com.c.leanback.ui.KeyEventHorizontalGridView
import com.download.EventSignal
import com.tormedex.tvd1.R
import com.talnotix.listeners.ItemPresenter
import com.jalderen.limit.LimitPolicies
import com.dimension.DimensionUtils

class SourceSectionPresenter : Presenter() {

    interface SourceClickListener { fun onSourceClick(item: VodPlaySourcesItem) }
    /**
     * Set by the owner; when null, clicks still update the selection but no one else is told.
     */
    var clickListener: SourceClickListener? = null
    /**
     * Invoked for key-down events from the source grid; null ignores them.
     */
    var onKeyDown: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        SourceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.lb_section_vod_source, parent, false))

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        if (item !is SectionVodSource) return
        val holder = viewHolder as SourceViewHolder
        val sources = item.data
        // An empty list hides the row, yet the adapter is still cleared and a selection at index 0
        // is still posted.
        holder.view.visibility = if (sources.isNotEmpty()) View.VISIBLE else View.GONE
        holder.adapter.clear()
        holder.adapter.addAll(0, sources)
        val foundIdx = sources.indexOfFirst { s -> s.selected }
        // The first source flagged selected wins, otherwise index 0: [false, true, true] gives 1,
        // and [false, false] gives 0.
        val selectedIdx = if (foundIdx >= 0) foundIdx else 0
        // Posted so the selection applies after the grid has taken in the new items.
        holder.sourceList.post(SelectRowRunnable(holder, selectedIdx))
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}

    /**
     * Declared inner so the click handler can read the presenter's clickListener and onKeyDown.
     */
    inner class SourceViewHolder(view: View) : ViewHolder(view) {
        @JvmField
        val sourceList: KeyEventHorizontalGridView = view.findViewById(R.id.list_source)
        /**
         * One adapter per holder, filled by onBindViewHolder and rewritten by the click handler
         * below.
         */
        val adapter = ArrayObjectAdapter(SourcePresenter())

        init {
            val sourceSub: TextView = view.findViewById(R.id.txt_source_sub)
            // With no item animator, rewriting items on a selection change redraws them without
            // change animations.
            sourceList.itemAnimator = null
            sourceList.horizontalSpacing = DimensionUtils.dpToPx(view.context.resources, 24)
            sourceList.verticalSpacing = DimensionUtils.dpToPx(view.context.resources, 0)
            val presenter = ItemPresenter(adapter)
            presenter.onItemClickListener = object : ItemPresenter.OnItemClickListener {
                override fun onItemClicked(focusView: View, itemViewHolder: ViewHolder, item: Any) {
                    if (item is VodPlaySourcesItem) {
                        if (item.isBan) {//如果是禁播的源
                            EventSignal.report(LimitPolicies.banReport)
                            return
                        }
                        // The policy comes from the source's login and acceleration flags; a false
                        // state shows the policy and stops before the selection changes.
                        val policy = LimitPolicies.resolvePolicy(item.needLogin, item.needAccelerate)
                        if (!policy.state) {
                            LimitPolicies.limitPolicies.show(policy)
                            return
                        }
                        // Snapshot of the current items; the cast assumes every entry is a
                        // VodPlaySourcesItem.
                        val mNewList = ArrayList((0 until adapter.size()).map { i -> adapter[i] as VodPlaySourcesItem })
                        val siteId = item.siteId; val epId = item.episodeVodId
                        for (i in mNewList.indices) {
                            val s = mNewList[i]
                            // Selection matches on both siteId and episodeVodId, so every entry
                            // sharing that pair is marked selected.
                            mNewList[i] = s.copy(selected = s.siteId == siteId && s.episodeVodId == epId)
                        }
                        adapter.setItems(mNewList, SourceItemDiffCallback())
                        // The listener is told only after the adapter shows the new selection.
                        clickListener?.onSourceClick(item)
                    }
                }
            }
            sourceList.adapter = presenter
            sourceList.setKeyEventDownListener { onKeyDown?.invoke() }
        }
    }
}
