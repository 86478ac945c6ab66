/*
 * One page of topic items together with a next value, which is empty by default.
 */
package com.c.data

data class VodTopicPage(val items: List<VodCommon>, val next: String = "")
