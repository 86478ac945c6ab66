package com.c.data

/**
 * Both fields are required; unlike the other message classes, nothing has a default.
 */
data class MsgRead
(
        val type : Int,
        val ids:String)
