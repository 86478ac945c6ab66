/*
 * Parcelable wrapper that carries a whole announcement list as one value, empty by default.
 */
package com.c.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnnouncementList(val list: List<Announcement> = emptyList()): Parcelable
