/*
 * Pairs a StaticGroupItem payload with an integer duration in one immutable value.
 */
package com.c.data

data class XuPingStaticResult(
    val data:StaticGroupItem,
    val duration:Int
)
