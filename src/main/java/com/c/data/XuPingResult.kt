/*
 * Pairs a url with an integer duration, both of which are required.
 */
package com.c.data

data class XuPingResult(val url: String, val duration: Int)
