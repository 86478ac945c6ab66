/*
 * Holds one video's detail record and derives display text and ad slots from it. Each ad lookup
 * pairs an ad entry from the record with placement info from AdParser, and returns null when
 * either is missing or the placement has no items. Tag and label lists merge several label fields
 * and drop entries whose name is blank or "0". Text getters fall back to fixed strings when the
 * source field is empty.
 */
package com.c.data

import com.ads.AdParser
import kotlin.math.max

data class VodDetail(
    val id: String,
    val channelId: String,
    val title: String,
    val url: String,
    val summary: String = "",
    val shareText: String = "",
    val channelName: String = "",
    val labels: List<VodLabelItem> = emptyList(),
    val area: List<VodLabelItem> = emptyList(),
    val language: List<VodLabelItem> = emptyList(),
    val directors: List<VodLabelItem> = emptyList(),
    val actors: List<VodLabelItem> = emptyList(),
    val year: VodLabelItem? = null,
    val lastPlay: LastPlay? = null,
    val image: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    val topRightLabel: String = "",
    val topLeftLabel: String = "",
    val bottomLabel: String = "",
    val premiereDate: String = "",
    val playCount: Int = 0,
    val likeCount: Int = 0,
    val favorCount: Int = 0,
    val shareCount: Int = 0,
    val commentCount: Int = 0,
    val score: String = "",
    val scoreText: String = "",
    val movieReviews: List<VodMovieReviewItem> = emptyList(),
    val playSources: List<VodPlaySourcesItem> = emptyList(),
    val ads: List<VodAd> = emptyList(),
    val isFavor: Boolean = false,
    val isSelf: Boolean = false
) {
    val imageStatic = StaticImage(id, image, imagePath, imageGroup)
    /**
     * Name of the first play source marked selected, or a fixed fallback string when none is
     * selected.
     */
    val sourceText = playSources.firstOrNull { it.selected }?.name ?: "未知"

    fun adPause(): VodAd? {
        return ads.find {
            it.id == "vodPause"
        }?.let { ad ->
            AdParser.placeInfo(ad.id)?.takeIf {
                it.items.isNotEmpty()
            }?.let {
                // The placement's duration wins when positive; otherwise the record's duration is
                // raised to at least 6, e.g. placement 0 and ad 4 give 6.
                ad.copy(
                    duration = if (it.duration > 0) it.duration else max(ad.duration, 6),
                    items = it.items
                )
            }
        }
    }

    fun adStart(): VodAd? {
        return ads.find {
            it.id == "vodStart"
        }?.let { ad ->
            AdParser.placeInfo(ad.id)?.takeIf {
                it.items.isNotEmpty()
            }?.let {
                // Same rule as the pause ad but with a floor of 3, e.g. placement 0 and ad 2 give
                // 3.
                ad.copy(
                    duration =  if (it.duration > 0) it.duration else max(ad.duration, 3),
                    items = it.items
                )
            }
        }
    }

    /**
     * Order is year (when present), then area, then labels.
     */
    fun detailLabel(): List<VodLabelItem> =
        (listOfNotNull(year) + area + labels).filter {
            !it.name.isBlank() && it.name != "0"
        }

    /**
     * The fallback applies only to an empty list; if every name is blank, the result is an empty
     * string.
     */
    val actorsText: String get() = if(actors.isEmpty()) "视频内详" else actors.map { it.name }.filter { !it.isBlank() }.joinToString(" / ")
    /**
     * The channel comes first as a built label item and is filtered out like any other entry when
     * channelName is blank.
     */
    val detailTags: List<VodLabelItem>
        get() = (listOf(
            VodLabelItem(
                channelId,
                channelName,
                "",
                true
            )
        ) + area + labels).filter {
            !it.name.isBlank() && it.name != "0"
        }

    val directorsText: String get() = if(directors.isEmpty()) "视频内详" else directors.map { it.name }.filter { !it.isBlank() }.joinToString(" / ")
    val kDateText: String get() = premiereDate
    val kScoreText: String get() = "豆瓣：%s".format(scoreText)
    val summaryText: String get() = if(summary.isEmpty()) "视频内详，直接观看，享受更多精彩内容" else summary
}
