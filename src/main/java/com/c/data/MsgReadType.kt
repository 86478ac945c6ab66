package com.c.data

/**
 * Carries only a type, with no ids, unlike MsgRead.
 */
data class MsgReadType
 (val type:Int)
