/*
 * Parcelable announcement holding its display window, repeat limits and the mutable counters that
 * callers update after each showing; its image address comes from DomainResolver.
 */
package com.c.data

import android.os.Parcelable
import com.dralafen.DomainResolver
import kotlinx.parcelize.Parcelize

@Parcelize
data class Announcement(
    val id: Int,
    val imagePath: String = "",
    val imageGroup: String = "",
    val linkUrl: String = "",
    val title: String = "",
    val subTitle: String = "",
    val content: String = "",
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val intervalHour: Long = 0L,
    val displayCount: Long = 1L, //最多显示几次
    var lastDisplayAt: Long = 0L,     //上次展示时间
    var displayTotal: Int = 0 //已展示过多少次
) : Parcelable {

    val imgUrl: String
        get() {
            // When the resolver returns null this becomes an empty string, so imgUrl is never
            // null.
            return DomainResolver.resolveImageUrl(imagePath, imageGroup) ?: ""
        }

    fun imageStatic(): StaticImage{
        return StaticImage("0", "", imagePath, imageGroup)
    }
}
