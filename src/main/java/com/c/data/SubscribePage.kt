/*
 * One page of items; count is stored separately and is not derived from data's size.
 */
package com.c.data

data class SubscribePage(
    val count: Int = 0,
    val data: List<SubscribeItem> = listOf()
)
