/*
 * Parcelable wrapper around a list of groups, empty when built without arguments.
 */
package com.c.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StaticGroupList(val list: List<StaticGroup> = emptyList()) : Parcelable
