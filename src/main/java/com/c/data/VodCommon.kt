/*
 * Holds one Vod entry's display, ranking and playback fields as a data class that implements
 * LinkItem, and derives a static image, a rank badge drawable and a play status text from those
 * fields.
 */
package com.c.data

import com.tormedex.tvd1.R

/**
 * url, isSelected and lastPlayTitle are mutable constructor properties, so changing them also
 * changes equals and hashCode results.
 */
data class VodCommon(
    val id: String,
    val title: String,
    val channelId: String = "",
    val image: String = "",
    val imagePath: String = "",
    val imageGroup: String = "",
    override var url: String = "",
    val summary: String = "",
    val labels: List<VodLabelItem> = emptyList(),
    val area: List<VodLabelItem> = emptyList(),
    val language: List<VodLabelItem> = emptyList(),
    val directors: List<VodLabelItem> = emptyList(),
    val actors: List<VodLabelItem> = emptyList(),
    val year: VodLabelItem? = null,
    val topRightLabel: String = "",
    val topLeftLabel: String = "",
    val bottomLabel: String = "",
    val playCount: Int = 0,
    val duration: Int = 0,
    var isSelected: Boolean = false,
    val hits: Int = 1000,
    val rankIndex: Int = 0,
    val rankText: String = "",
    val lastEpisodeTitle: String = "",
    val playProgress: Int = 0,
    val playProgressText: String = "",
    val lastPlayAt: Long = 0,
    val lastPlayAtText: String = "",
    var lastPlayTitle: String = "",
    val createdAt: Long = 0,
    val updatedAt: Long = 0
) : LinkItem {
    /**
     * Declared in the body, so it is left out of equals and toString, and copy() rebuilds it from
     * the copied arguments.
     */
    val imageStatic: StaticImage = StaticImage(id, image, imagePath, imageGroup)

    fun rankIndexRes(): Int {
        // Any rank other than 1 to 3, including the default 0, uses the rank 4 badge.
        return when (rankIndex) {
            1 -> R.mipmap.vodm_ic_rank_1
            2 -> R.mipmap.vodm_ic_rank_2
            3 -> R.mipmap.vodm_ic_rank_3
            else -> R.mipmap.vodm_ic_rank_4
        }
    }

    fun getPlayText(): String {
        // For example, a blank episode title with progress "50%" gives "50%", and two blank parts
        // give an empty string.
        return listOf(lastEpisodeTitle, playProgressText).filter {
            it.isNotBlank()
        }.joinToString("\n")
    }
}
