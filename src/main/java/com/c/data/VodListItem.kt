package com.c.data

/**
 * A block of a home, channel or section page. The JSON field "_vod" names the concrete type.
 */
interface VodListItem
