package com.c.data

data class MsgCount
(
        val system : Int, // 系统信息 未读数量
        val systemTotal : Int = 0, // 系统信息 总数量
        val interactive : Int = 0, // 互动信息 未读数量
        val interactiveTotal : Int = 0, // 互动信息 总数量
)
{
    // Set once at construction and left out of equals, hashCode and toString.
    val unreadTotal=system + interactive
    val total =systemTotal + interactiveTotal
}
