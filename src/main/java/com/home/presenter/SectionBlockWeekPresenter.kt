/*
 * Shows a titled weekly section: a tab strip of SectionBlockWeekSub entries above a grid of the
 * chosen tab's link items. Binding fills the tabs, picks the first tab flagged selected or else
 * tab 0, fills the items from it and posts a SelectTabRunnable with that index. Clicking a
 * different tab rebuilds the tab list with fresh selected flags and swaps the item grid's
 * contents. Down and up keys move focus between the two grids, and items open their url through
 * ActivityLauncher.
 */
package com.home.presenter

import com.navigation.ActivityLauncher
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.leanback.widget.Presenter
import com.c.data.LinkItem
import com.c.data.SectionBlockWeek1
import com.c.data.SectionBlockWeekSub
import com.c.data.VodLinkItem
import com.c.leanback.ui.KeyEventHorizontalGridView
import com.dralafen.LogUtil
import com.welnofen.HomeRegistry
import com.tormedex.tvd1.R
import com.talnotix.listeners.ItemPresenter
import com.util.dimen

class SectionBlockWeekPresenter : Presenter() {

    var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        if (context == null) {
            context = parent.context
        }

        // Inflation uses the context cached from the first parent, not the current one.
        val view = LayoutInflater.from(context!!).inflate(R.layout.lb_section_block_week_list, parent, false)
        return SectionBlockWeekViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        if (item !is SectionBlockWeek1) {
            return
        }
        val holder = viewHolder as SectionBlockWeekViewHolder

        val data = item.data
        // Each tab fewer than 11 adds dimen(140) to the spacer's right margin. With 8 tabs the
        // margin is 3 × dimen(140). With 11 or more tabs the margin is reset to zero.
        val space = 11 - data.size

        val itemWidth = holder.view.context.resources.dimen(140) * space
        if (itemWidth > 0) {
            LogUtil.logError("space item | {$space} -> $itemWidth}")
            holder.spacer.updateLayoutParams<LinearLayout.LayoutParams> {
                rightMargin = itemWidth
            }
        } else {
            holder.spacer.updateLayoutParams<LinearLayout.LayoutParams> {
                rightMargin = 0
            }
        }

        // A missing header or an empty title falls back to a fixed literal.
        holder.titleView.text = item.header?.title.orEmpty().ifEmpty { "每周更新" }

        // Clearing first makes a rebind replace the tabs instead of appending to them.
        holder.weekAdapter.clear()
        holder.weekAdapter.addAll(0, data)

        // update item list
        val index = data.indexOfFirst { it.selected }.takeIf { it >= 0 } ?: 0
        val sectionSub = data.getOrNull(index)
        // Unlike index, this stays empty when no tab is flagged. The tab shown by default then
        // does not count as chosen, and clicking it still reloads the items unless its id is
        // empty.
        holder.selectedId = data.firstOrNull { it.selected }?.id.orEmpty()
        val items = sectionSub?.items.orEmpty()

        holder.itemAdapter.clear()
        holder.itemAdapter.addAll(0, items)

        // Posting runs the runnable after this bind returns, when both adapters already hold the
        // new data.
        holder.weekGrid.post(SelectTabRunnable(holder, index))
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }

    @SuppressLint("RestrictedApi")
    inner class SectionBlockWeekViewHolder(view: View) : ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.block_title)
        val spacer: Space = view.findViewById(R.id.block_space)
        @JvmField
        val weekGrid: KeyEventHorizontalGridView = view.findViewById(R.id.block_week)
        val itemGrid: KeyEventHorizontalGridView = view.findViewById(R.id.block_list)

        val weekAdapter = androidx.leanback.widget.ArrayObjectAdapter(WeekHeaderPresenter())
        val itemAdapter = androidx.leanback.widget.ArrayObjectAdapter(HomeRegistry())

        /**
         * Id of the tab currently shown; a click on a tab with this id is ignored.
         */
        var selectedId = ""

        init {
            val weekPresenter = ItemPresenter(weekAdapter)
            // Tabs and items get different focus zoom settings, both with dimming off.
            androidx.leanback.widget.FocusHighlightHelper.setupBrowseItemFocusHighlight(weekPresenter, 3, false)
            weekPresenter.onItemClickedListener = object : ItemPresenter.OnItemClickListener {
                override fun onItemClicked(focusView: View, viewHolder: ViewHolder, item: Any) {
                    if (item is SectionBlockWeekSub && selectedId != item.id) {
                        selectedId = item.id
                        // Every tab is copied with selected true only for the clicked id, and
                        // setItems diffs the old and new lists. With tabs A, B and C and B
                        // clicked, the new list is A false, B true, C false.
                        val selectedList = (0 until weekAdapter.size()).map { position ->
                            val model = weekAdapter.get(position) as SectionBlockWeekSub
                            model.copy(selected = model.id == selectedId)
                        }
                        weekAdapter.setItems(selectedList, WeekItemDiffCallback())
                        val list = item.items
                        itemAdapter.clear()
                        itemAdapter.addAll(0, list)
                    }
                }
            }

            // Disabling item animators keeps tab restyling and item swaps from animating.
            weekGrid.itemAnimator = null
            weekGrid.horizontalSpacing = view.context.resources.dimen(24)
            weekGrid.verticalSpacing = view.context.resources.dimen(0)
            weekGrid.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            weekGrid.adapter = weekPresenter

            val itemPresenter = ItemPresenter(itemAdapter)
            androidx.leanback.widget.FocusHighlightHelper.setupBrowseItemFocusHighlight(itemPresenter, 2, false)
            itemPresenter.onItemClickedListener = LinkItemClickListener()
            itemGrid.itemAnimator = null
            itemGrid.horizontalSpacing = view.context.resources.dimen(32)
            itemGrid.verticalSpacing = view.context.resources.dimen(0)
            itemGrid.adapter = itemPresenter

            // Down on the tab strip hands focus to the item grid. Up from the items returns focus
            // to the tab at weekGrid's selected position. If that view is not laid out, the lookup
            // yields null and focus stays where it is.
            weekGrid.setKeyEventDownListener {
                itemGrid.requestFocus()
            }
            itemGrid.setKeyEventUpListener {
                weekGrid.layoutManager
                    ?.findViewByPosition(weekGrid.selectedPosition)
                    ?.requestFocus()
            }
        }
    }

    class LinkItemClickListener : ItemPresenter.OnItemClickListener {
        /**
         * VodLinkItem and LinkItem open the same way, with their url and an empty Bundle; any
         * other item is ignored.
         */
        override fun onItemClicked(focusView: View, viewHolder: ViewHolder, item: Any) {
            if (item is VodLinkItem) {
                val context = viewHolder.view.context

                val uri = Uri.parse(item.url)
                ActivityLauncher.startActivity(context, uri, Bundle(), null)

            } else if (item is LinkItem) {
                val context = viewHolder.view.context

                val uri = Uri.parse(item.url)
                ActivityLauncher.startActivity(context, uri, Bundle(), null)

            }
        }
    }
}
