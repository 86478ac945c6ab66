/*
 * Renders a SectionBlock1 as a two-row horizontal grid of Block1 cards, in which the first card
 * spans both rows. Each bind builds a new adapter and a click-handling ItemPresenter, so nothing
 * from an earlier bind is reused. With spans acting as rows, position 0 fills the first column,
 * then odd positions sit in the top row and even ones in the bottom row. ItemSpacingDecoration
 * sets each item's gaps from its adapter position and parity to match that placement.
 */
package com.home.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.c.data.Block1
import com.c.data.SectionBlock1
import com.dralafen.LogUtil
import com.tormedex.tvd1.R
import com.talnotix.listeners.ItemPresenter
import com.util.dimen

class SectionBlockListPresenter : Presenter() {

    /**
     * Taken from the first parent and reused for every later inflation.
     */
    var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        if (context == null) {
            context = parent.context
        }

        val view = LayoutInflater.from(context!!).inflate(R.layout.lb_section_block_list, parent, false)
        return SectionBlockListViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        if (item !is SectionBlock1) {
            return
        }
        val holder = viewHolder as SectionBlockListViewHolder

        val data = item.data as List<Block1>
        val adapter = androidx.leanback.widget.ArrayObjectAdapter(BlockItemPresenter())
        val presenter = ItemPresenter(adapter).apply {
            clickListener = VodLinkClickHandler()
        }

        LogUtil.logError("ItemBlock1 data ${data.size}")

        holder.list.adapter = presenter
        // Items are added after the adapter is attached, so the grid is told of the insertion.
        adapter.addAll(0, data)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {

    }

    @SuppressLint("RestrictedApi")
    inner class SectionBlockListViewHolder(view: View) : ViewHolder(view) {
        val list: HorizontalGridView = view.findViewById(R.id.list_block5)

        init {
            list.setNumRows(2)
            val layoutManager = GridLayoutManager(
                view.context,
                2,
                RecyclerView.HORIZONTAL,
                false
            )
            // Position 0 takes both spans, so items 1 and 2 share the second column, 3 and 4 the
            // third, and so on.
            layoutManager.setSpanSizeLookup(FirstItemSpanSizeLookup())

            list.addItemDecoration(ItemSpacingDecoration())
            list.setFocusScrollStrategy(BaseGridView.FOCUS_SCROLL_ITEM)
            list.layoutManager = layoutManager
        }
    }

    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            val adapter = parent.adapter ?: return

            val count = adapter.itemCount
            val position = parent.getChildAdapterPosition(view)

            // Branches are tested in order. With two items, position 1 matches count - 1 and gets
            // last-item offsets. With one item, position 0 takes the first branch.
            when(position) {
                0 -> {
                    // first
                    outRect.set(
                        0, 0,
                        view.context.resources.dimen(32), 0
                    )
                }
                // The last item gets no right gap. Its vertical gap follows its row.
                count - 1 -> {
                    // last
                    outRect.set(
                        0, if (position % 2 == 0) view.context.resources.dimen(24) else 0,
                        0, if (position % 2 == 0) 0 else view.context.resources.dimen(24),
                    )
                }
                // In an odd-sized list the second last item is odd and shares the final column
                // with the last item, so it gets no right gap. Otherwise it is even, sits in the
                // column before, and keeps dimen(32). For count 6, position 4 gets dimen(24) on
                // top and dimen(32) on the right.
                count - 2 -> {
                    // second last
                    outRect.set(
                        0, if (position % 2 == 0) view.context.resources.dimen(24) else 0,
                        if (position % 2 == 0) view.context.resources.dimen(32) else 0,
                        if (position % 2 == 0) 0 else view.context.resources.dimen(24),
                    )
                }
                else -> {
                    val verticalSpacing: Int
                    val horizontalSpacing: Int

                    // Even positions are bottom-row cells with a top gap, and odd ones are top-row
                    // cells with a bottom gap. The two cells of one column are therefore separated
                    // by dimen(24) from each side.
                    if (position % 2 == 0) {
                        verticalSpacing = view.context.resources.dimen(24)
                        horizontalSpacing = view.context.resources.dimen(32)

                        outRect.set(
                            0, verticalSpacing,
                            horizontalSpacing, 0
                        )
                    } else {
                        verticalSpacing = 0
                        horizontalSpacing = view.context.resources.dimen(32)

                        outRect.set(
                            0, verticalSpacing,
                            horizontalSpacing, view.context.resources.dimen(24)
                        )
                    }
                }
            }
        }
    }

    class FirstItemSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            return if (position == 0) {
                2
            } else {
                1
            }
        }
    }
}
