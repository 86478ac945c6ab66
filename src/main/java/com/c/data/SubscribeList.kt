/*
 * Pairs the hd and trailer pages, each defaulting to an empty page.
 */
package com.c.data

data class SubscribeList(
    val hd: SubscribePage = SubscribePage(),
    val trailer: SubscribePage = SubscribePage()
)
