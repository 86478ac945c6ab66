package com.c.data

data class VodEpisodeItem(
    val id: String = "",
    val siteId: String = "",
    val title: String = "",
    val m3u8Url: String = "",
    val index: Int = 1,
    val open: Boolean = false,
    val isDown: Boolean = false,
    val isSelectDown: Boolean = false,
    val episodeVodId: String = "",
    val serverIndex: Int = 1,
    val siteName: String = "",
    val playUrls: List<PlayUrlItem> = emptyList(),
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it. It starts at 0 and
     * only this class can change it.
     */
    var playingResId = 0
        private set

    /** A copy marked as the playing episode, which the episode list shows as open. */
    fun copy(selected: Boolean): VodEpisodeItem = copy(open = selected)
}
