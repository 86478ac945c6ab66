/*
 * Holds cache, logic and sign string groups as sets, so duplicates collapse; each defaults to
 * empty, making absent fields optional when deserializing.
 */
package com.c.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DomainSets(
    val cache: Set<String> = emptySet(),
    val logic: Set<String> = emptySet(),
    val sign: Set<String> = emptySet()
) : Parcelable
