/*
 * Merges a server announcement result into the notice cache held by NoticeStore. Each server item
 * either refreshes the cached entry with the same id or is appended. The merged list is then
 * pruned and sorted with AnnouncementLastDisplayComparator before being saved back. A failed
 * result leaves the store untouched.
 */
package com.belviren.tv.callbacks

import com.dralafen.LogUtil
import com.dralafen.AnnouncementLastDisplayComparator
import com.dralafen.NoticeStore
import com.c.data.Announcement
import com.c.data.AnnouncementList
import com.c.data.XuSimpleResult
import com.app.network.CacheInterceptor

/**
 * Implements a function type, so the object itself can be passed as the callback that receives the
 * result.
 */
object AnnouncementMerger : (XuSimpleResult<List<Announcement>>) -> Unit {
    override fun invoke(result: XuSimpleResult<List<Announcement>>) {
        if (result.isSuccess) {
            LogUtil.logError("announcement it=${result.data.size}")
            CacheInterceptor.setLogicCount(0)

            // An empty server list stores a newly constructed AnnouncementList instead of merging
            // anything from the old cache.
            if (result.data.isEmpty()) {
                NoticeStore.INSTANCE.setNoticeList(AnnouncementList())
            } else {
                val serverIds = result.data.map { it.id }
                val currentTimeMillis = System.currentTimeMillis()
                // Ids are read from the unmodified cache, so an index found here also points at
                // the same entry in newList, because new items are only appended after the
                // original ones.
                val localIds = NoticeStore.INSTANCE.noticeList.list.map { it.id }
                val newList =
                    NoticeStore.INSTANCE.noticeList.list.toMutableList() // mutable copy of the local cache
                for (item in result.data) {
                    if (localIds.contains(item.id)) {
                        val index = localIds.indexOf(item.id)
                        if (index >= 0) {
                            val o = newList[index]
                            // Fields not named in the copy, such as displayTotal and
                            // lastDisplayAt, keep their local values, so display progress survives
                            // a refresh.
                            newList[index] = o.copy(
                                imagePath = item.imagePath,
                                imageGroup = item.imageGroup,
                                linkUrl = item.linkUrl,
                                title = item.title,
                                subTitle = item.subTitle,
                                content = item.content,
                                startTime = item.startTime,
                                endTime = item.endTime,
                                intervalHour = item.intervalHour,
                                displayCount = item.displayCount
                            )
                            LogUtil.logError("notice update $index-> ${item.id}")
                        } else {
                            LogUtil.logError("notice fail add $index->${item.id}")
                            newList.add(item)
                        }
                    } else {
                        newList.add(item)
                    }
                }

                // Example: with now at 5000, endTime 4000 is dropped and endTime 0 is kept; with
                // displayCount 3, displayTotal 4 is dropped and 3 is kept; a cached id the server
                // no longer returns is dropped.
                val finalList = ArrayList<Announcement>().apply {
                    newList.forEach {
                        // drop expired, exhausted and no longer served notices
                        if (it.endTime in 1 until currentTimeMillis
                            || (it.displayCount > 0 && it.displayTotal > it.displayCount)
                            || !serverIds.contains(it.id)
                        ) return@forEach
                        add(it)
                    }
                }

                // save to list
                NoticeStore.INSTANCE.setNoticeList(AnnouncementList(finalList.sortedWith(AnnouncementLastDisplayComparator<Announcement>())))
            }
        }
    }
}
