/*
 * Holds three string lists, cache, logic and sign, each defaulting to empty, serializable with
 * kotlinx.serialization and parcelable on Android.
 */
package com.c.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DomainLists(
    val cache: List<String> = emptyList(),
    val logic: List<String> = emptyList(),
    val sign: List<String> = emptyList()
) : Parcelable
