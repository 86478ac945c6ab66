/*
 * Holds one play source of a video with its episode list, and derives display values from the raw
 * fields: a video count label, a tag background drawable and whether acceleration is still needed
 * for the current user.
 */
package com.c.data

import com.tormedex.tvd1.R
import com.jalderen.limit.UserSession

data class VodPlaySourcesItem(
    val siteId: String = "",
    val isSelf: Boolean = false,
    val episodeVodId: String = "",
    val name: String = "",
    val tips: String = "",
    val selected: Boolean = false,
    val total: Int = 1,
    val list: List<VodEpisodeItem> = emptyList(),
    val sort: Int = 1,
    val redirect: Boolean = false,
    val needLogin: Int = 0,
    val canDownload: Int = 0,
    val tag: String = "",
    val isBan: Boolean = false,
    val disableSitesTip: String = "",
    val needAccelerate: Int = 0,
) {
    /**
     * Built at construction from total, so copy rebuilds it, and a total of 3 goes into the text
     * template as 3.
     */
    val totalText = "%s个视频".format(total)

    /**
     * An empty tag takes the recommend background; only a tag containing the fixed marker text
     * picks the free one.
     */
    val tagRes: Int = if (tag.isNotEmpty() && tag.contains("免费")) {
        R.drawable.vod_bg_tag_free
    } else {
        R.drawable.vod_bg_tag_recommend
    }

    /**
     * Read anew on each access, unlike the vals above, so it follows the current session;
     * needAccelerate 1 with canAccelerate() false gives true.
     */
    val isNeedAccelerate: Boolean
        get() = needAccelerate != 0 && !UserSession.instance.canAccelerate()

    /** A copy with the selection, the ban and the restriction tip under the names that the detail page gives them. */
    fun copy(selected: Boolean, disabled: Boolean, restrictionText: String): VodPlaySourcesItem =
        copy(selected = selected, isBan = disabled, disableSitesTip = restrictionText)
}
