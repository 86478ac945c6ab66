package com.c.data

data class MsgTab
(
        val id: String,     // id
        val name: String,
        val total: Int = 0,
        val unread: Int = 0,
        var isSelected: Boolean = false,
)
{
    // Formatted once at construction; for example, total 5 gives 共5条消息.
    val totalText : String = String.format("共%s条消息",total)
    val unreadText : String = String.format("[未读%s条]",unread)
}
