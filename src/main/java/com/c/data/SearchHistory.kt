/*
 * Parcelable wrapper around search history entries; parcelize generates the parceling code, and
 * the list defaults to empty.
 */
package com.c.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchHistory(
    val list: List<ItemSearchHistory> = emptyList()
) : Parcelable
