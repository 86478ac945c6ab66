/*
 * Picks at most one stored notice to show and records that it was shown. Once more than eight
 * minutes have passed since the activity's entryTime, the local list is filtered by start time,
 * end time, display count and display interval. The remaining notices are sorted with
 * AnnouncementLastDisplayOrderComparator and the first one is chosen. The store is rewritten with
 * that entry's lastDisplayAt and displayTotal updated, and the activity receives the chosen notice
 * followed by an event on its bus.
 */
package com.belviren.tv.callbacks

import com.dralafen.LogUtil
import com.belviren.tv.main.MainActivity
import com.dralafen.AnnouncementLastDisplayOrderComparator
import com.dralafen.NoticeStore
import com.c.data.Announcement
import com.c.data.AnnouncementList
import com.datetime.defaultTimeZone
import com.datetime.formatDate
import java.util.Date

class LocalNoticeFilter(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // 1000 * 60 * 8 is 480,000 ms; an entryTime of 0 or less skips the whole method.
        if (activity.entryTime > 0 && System.currentTimeMillis() - activity.entryTime > 1000 * 60 * 8) {
            val currentTimeMillis = System.currentTimeMillis()
            val localList = NoticeStore.INSTANCE.noticeList.list
            // A null result means nothing is posted to the activity.
            val filtered = if (localList.isEmpty()) {
                LogUtil.logError("notice get - localList empty")
                null
            } else {
                localList.filter {
                    when {
                        it.startTime > 0 && currentTimeMillis < it.startTime -> {
                            LogUtil.logError("notice get - filter startTime | ${it.id}  | startTime=${formatDate(Date(it.startTime), "yyyy-MM-dd HH:mm:ss", defaultTimeZone())}")
                            false
                        }
                        // An endTime of 0 means the notice has no end; for example, endTime 4000
                        // with now at 5000 is filtered out.
                        it.endTime in 1 until currentTimeMillis -> {
                            LogUtil.logError("notice get - filter endTime | ${it.id}  | endTime=${formatDate(Date(it.endTime), "yyyy-MM-dd HH:mm:ss", defaultTimeZone())}")
                            false
                        }
                        it.displayCount > 0 && it.displayTotal > it.displayCount -> {
                            LogUtil.logError("notice get - filter startTime | ${it.id}  | total ${it.displayTotal} > ${it.displayCount}")
                            false
                        }
                        // Example: intervalHour 2 gives 7,200,000 ms, so a notice last shown 90
                        // minutes (5,400,000 ms) ago is skipped.
                        it.intervalHour > 0 && currentTimeMillis - it.lastDisplayAt < 1000 * 60 * 60 * it.intervalHour -> {
                            LogUtil.logError("notice get - filter intervalHour | ${it.id} | ${it.intervalHour} -> lastDisplayAt=${formatDate(Date(it.lastDisplayAt), "yyyy-MM-dd HH:mm:ss", defaultTimeZone())}")
                            false
                        }
                        else -> true
                    }
                }.sortedWith(AnnouncementLastDisplayOrderComparator<Announcement>())
                    .let {
                        if (it.isEmpty()) {
                            LogUtil.logError("notice get - filter empty | localList ${localList.size}")
                            null
                        } else {
                            // minus removes every entry equal to the chosen one, and plus appends
                            // the updated copy, so the shown notice moves to the end of the stored
                            // list with displayTotal one higher.
                            it.take(1).let { list ->
                                NoticeStore.INSTANCE.setNoticeList(
                                    AnnouncementList(
                                        localList.minus(
                                            list
                                        ).plus(list.map {
                                            it.copy(
                                                lastDisplayAt = currentTimeMillis,
                                                displayTotal = it.displayTotal + 1
                                            )
                                        })
                                    )
                                )
                                // The activity gets the entry as it was before this update, still
                                // holding the old lastDisplayAt and displayTotal.
                                list
                            }
                        }
                    }
            }
            if (filtered != null) {
                activity.announcements = filtered
                activity.eventBus.post(1)
            }
        }
    }
}
