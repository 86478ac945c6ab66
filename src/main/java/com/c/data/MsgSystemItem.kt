package com.c.data

 /**
  * isRead is mutable and part of equals, so changing it alters hashCode.
  */
 data class MsgSystemItem(
        val id: String,     // id
        val title : String,
        val content : String = "",
        val createdAt : Long,
        val createdAtText : String,
        val iconPath : String = "",
        val iconGroup : String = "",
        val imagePath : String = "",
        val imageGroup : String = "",
        val type : Int = 0,
        var isRead: Boolean = false,
        val url : String = "",
){}
