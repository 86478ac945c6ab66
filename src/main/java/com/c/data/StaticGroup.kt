/*
 * Parcelable group pairing an id with its items; both default to empty.
 */
package com.c.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StaticGroup(val id: String = "", val url: List<StaticGroupItem> = emptyList()) : Parcelable
