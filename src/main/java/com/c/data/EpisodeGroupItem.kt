package com.c.data

/**
 * 选集剧集组item
 * @property startIndex Int
 * @property endIndex Int
 * @property startPosition Int
 * @property endPosition Int
 * @property isSelected Boolean
 * @property titleName String
 */
data class EpisodeGroupItem(
    val startIndex: Int,
    val endIndex: Int,
    val startPosition: Int,
    val endPosition: Int,

    val isSelected: Boolean = false,
) {
    /**
     * Pads values below 10 to two digits, so 1 and 10 give "01-10"; not part of equals.
     */
    val titleName =
        String.format(
            "%s-%s",
            if (startIndex < 10) "0$startIndex" else startIndex,
            if (endIndex < 10) "0$endIndex" else endIndex
        )
}

/** A copy marked as the group of the playing episode. */
fun EpisodeGroupItem.copy(selected: Boolean): EpisodeGroupItem = copy(isSelected = selected)
