/*
 * Each section's view is built in code: a title over two KeyEventHorizontalGridViews, each backed
 * by an ArrayObjectAdapter kept in the view holder and wrapped in an ItemPresenter for click and
 * focus callbacks. The two rows affect each other only through runnables posted to the grids,
 * which run on a later turn of the main loop rather than inside the adapter callbacks. Binding
 * replaces the episodes whole and rebuilds the groups from EpisodeGrouper, marking the group that
 * holds the start episode.
 */
package com.home.presenter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import com.c.data.EpisodeGroupItem
import com.c.data.SectionVodEpisode
import com.c.data.VodEpisodeItem
import com.c.leanback.ui.KeyEventHorizontalGridView
import com.talnotix.listeners.ItemPresenter
import com.util.EpisodeGrouper
import kotlin.jvm.internal.Ref

/**
 * The detail page's episode section: a row of episode groups above the row of episodes. Focusing
 * a group scrolls the episodes to it, focusing an episode selects its group, and clicking an
 * episode hands it to episodeSelectListener.
 */
class SectionVodEpisodePresenter : Presenter() {

    interface EpisodeListener {
        fun onEpisodeSelected(item: VodEpisodeItem)
    }

    /**
     * The listener is read at each click rather than captured, so it may be set after view holders
     * exist; while it is null, episode clicks do nothing.
     */
    var episodeSelectListener: EpisodeListener? = null

    class SectionVodEpisodeViewHolder(
        view: View,
        @JvmField val titleView: TextView,
        @JvmField val groupGrid: KeyEventHorizontalGridView,
        @JvmField val episodeGrid: KeyEventHorizontalGridView
    ) : ViewHolder(view) {
        /**
         * The adapters belong to each holder, so every bound section keeps its own groups and
         * episodes.
         */
        @JvmField
        val groupAdapter = ArrayObjectAdapter(EpisodeGroupPresenter())
        @JvmField
        val episodeAdapter = ArrayObjectAdapter(VodEpisodePresenter())
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val density = context.resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(-1, -2)
        }
        val title = TextView(context).apply {
            textSize = 24f
            setTextColor(Color.WHITE)
        }
        val groupGrid = KeyEventHorizontalGridView(context)
        val episodeGrid = KeyEventHorizontalGridView(context)
        root.addView(title)
        root.addView(groupGrid, LinearLayout.LayoutParams(-1, -2))
        root.addView(episodeGrid, LinearLayout.LayoutParams(-1, -2))
        val holder = SectionVodEpisodeViewHolder(root, title, groupGrid, episodeGrid)

        groupGrid.itemAnimator = null
        // The spacing is dp times density, truncated: 32 at density 2 gives 64 px.
        groupGrid.horizontalSpacing = (32 * density).toInt()
        groupGrid.adapter = ItemPresenter(holder.groupAdapter).apply {
            focusListener = ItemPresenter.OnItemFocusListener { _, _, _, hasFocus, position ->
                if (hasFocus) groupGrid.post(FocusGroupRunnable(holder, position, 0))
            }
        }
        groupGrid.setKeyEventDownListener(RequestOwnerFocusAction(holder))

        episodeGrid.itemAnimator = null
        episodeGrid.horizontalSpacing = (24 * density).toInt()
        episodeGrid.adapter = ItemPresenter(holder.episodeAdapter).apply {
            // The item is cast to VodEpisodeItem, so the episode adapter must hold only those.
            clickListener = ItemPresenter.OnItemClickListener { _, _, item ->
                episodeSelectListener?.onEpisodeSelected(item as VodEpisodeItem)
            }
            focusListener = ItemPresenter.OnItemFocusListener { _, _, _, hasFocus, position ->
                if (hasFocus) {
                    // A result of -1, when no group range holds the episode, means nothing is
                    // posted.
                    val group = groupIndexOf(holder, position)
                    if (group >= 0) groupGrid.post(GroupSelectRunnable(holder, Ref.IntRef().apply { element = group }, 0))
                }
            }
        }
        episodeGrid.setKeyEventUpListener(FocusSelectedItemAction(holder))
        return holder
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // Any other item type returns at once, leaving the holder showing its previous content.
        if (item !is SectionVodEpisode) return
        val holder = viewHolder as SectionVodEpisodeViewHolder
        holder.titleView.text = item.title
        // With no open episode, or an empty list, indexOfFirst gives -1 and coerceAtLeast turns it
        // into 0, so position 0 is posted even for an empty list.
        val episodes = item.data
        // Starts on the episode that is open, else on the first one.
        val toPosition = episodes.indexOfFirst { it.open }.coerceAtLeast(0)
        holder.episodeAdapter.clear()
        holder.episodeAdapter.addAll(0, episodes)
        holder.episodeGrid.post(SelectPositionRunnable(holder, toPosition))

        // The last group whose range holds toPosition sets toGroup, while every such group is
        // marked selected.
        var toGroup = 0
        val groups = EpisodeGrouper.groupEpisodes(episodes).mapIndexed { index, group ->
            val inGroup = group.startPosition <= toPosition && group.endPosition >= toPosition
            if (inGroup) toGroup = index
            group.copy(isSelected = inGroup)
        }
        holder.groupAdapter.clear()
        // The clear above runs even when there are no groups, so the row is emptied as well as
        // hidden.
        holder.groupGrid.visibility = if (groups.isEmpty()) View.GONE else View.VISIBLE
        if (groups.isNotEmpty()) {
            holder.groupAdapter.addAll(0, groups)
            holder.groupGrid.post(PostPositionRunnable(holder, Ref.IntRef().apply { element = toGroup }))
        }
    }

    /**
     * Nothing is released here; the next bind clears and refills both adapters.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}

    /**
     * Returns the first group whose inclusive start..end range holds the position: with groups
     * 0..29 and 30..59, position 35 gives 1.
     */
    private fun groupIndexOf(holder: SectionVodEpisodeViewHolder, position: Int): Int {
        for (i in 0 until holder.groupAdapter.size()) {
            val group = holder.groupAdapter.get(i) as EpisodeGroupItem
            if (group.startPosition <= position && group.endPosition >= position) return i
        }
        return -1
    }
}
