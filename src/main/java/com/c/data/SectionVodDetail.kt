/*
 * Holds replaceable VodDetail data and a favourite flag that defaults to not favoured.
 */
package com.c.data

data class SectionVodDetail(
    var data: VodDetail?,
    var isFavor:Boolean = false,
    val adPlace: String=""
)
