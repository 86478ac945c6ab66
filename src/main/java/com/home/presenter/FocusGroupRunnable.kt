/*
 * Rebuilds an episode-group list so that only the group at index is marked selected. If the
 * episode grid's selected episode then lies outside that group's start-to-end range, it posts a
 * GroupFocusRunnable to the grid. kind picks the owner. With 0 it works on a section view holder's
 * groupAdapter and posts with 0; with any other value it works on a player controller's
 * groupAdapterHolder and posts with 1. Both branches follow the same steps, each with its own diff
 * callback.
 */
package com.home.presenter

import com.c.data.EpisodeGroupItem
import com.c.player.controller.XuTvBaseVodController
import com.dralafen.LogUtil
import com.prinolix.player.EpisodeGroupDiffCallbackAlt

/**
 * Runs from a message queue. When kind is 0, target must be a
 * SectionVodEpisodePresenter.SectionVodEpisodeViewHolder; for any other kind it must be an
 * XuTvBaseVodController, or the cast throws.
 */
class FocusGroupRunnable(private val target: Any, private val index: Int, private val kind: Int) : Runnable {
    override fun run() {
        // kind 0 刷新 section 的选集分组，其余刷新播放控制器的选集分组
        when (kind) {
            0 -> {
                val h = target as SectionVodEpisodePresenter.SectionVodEpisodeViewHolder
                val position = index
                // An empty adapter or a negative index leaves the list untouched.
                if (h.groupAdapter.size() < 1 || position < 0) return
                // Each entry is copied with isSelected true only where i equals position; position
                // 2 of 5 gives false, false, true, false, false. The cast assumes every entry is
                // an EpisodeGroupItem.
                val items = (0 until h.groupAdapter.size()).map { i -> (h.groupAdapter[i] as EpisodeGroupItem).copy(isSelected = position == i) }
                // Passing a diff callback lets the adapter update only the rows whose selection
                // flag changed.
                h.groupAdapter.setItems(items, EpisodeGroupDiffCallback())
                if (h.groupAdapter.get(position) is EpisodeGroupItem) {
                    val item = h.groupAdapter.get(position) as EpisodeGroupItem
                    val selectPos = h.episodeGrid.getSelectedPosition()
                    // 当前选中的剧集不在该分组范围内时才滚动
                    val canScroll = item.startPosition > selectPos || item.endPosition < selectPos
                    LogUtil.logError("section-focusGroup = toEp - canScroll - $canScroll | ${h.episodeGrid.getSelectedPosition()}")
                    // Posting defers the move until the grid handles its queue, after the adapter
                    // update above.
                    if (canScroll) h.episodeGrid.post(GroupFocusRunnable(item, h, 0))
                }
            }
            else -> {
                val h = target as XuTvBaseVodController
                val position = index
                // Same guards as the section branch, applied to the controller's adapter.
                if (h.groupAdapterHolder.size() < 1 || position < 0) return
                val items = (0 until h.groupAdapterHolder.size()).map { i -> (h.groupAdapterHolder[i] as EpisodeGroupItem).copy(isSelected = position == i) }
                // The controller's adapter is diffed with its own callback class.
                h.groupAdapterHolder.setItems(items, EpisodeGroupDiffCallbackAlt())
                if (h.groupAdapterHolder.get(position) is EpisodeGroupItem) {
                    val item = h.groupAdapterHolder.get(position) as EpisodeGroupItem
                    val selectPos = h.episodeGrid.getSelectedPosition()
                    val canScroll = item.startPosition > selectPos || item.endPosition < selectPos
                    LogUtil.logError("control-focusGroup = toEp - canScroll - $canScroll | ${h.episodeGrid.getSelectedPosition()}")
                    // Passes the controller and 1 where the section branch passes the view holder
                    // and 0.
                    if (canScroll) h.episodeGrid.post(GroupFocusRunnable(item, h, 1))
                }
            }
        }
    }
}
