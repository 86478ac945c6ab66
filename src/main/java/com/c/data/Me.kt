package com.c.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The current user as the login, anonymous-login and user-info calls return it. An empty
 * createdAt (0) means no session was created yet.
 */
@Parcelize
data class Me(
    val id: String = "",
    val token: String = "",
    val nickname: String = "",
    val avatar: String? = null,
    val level: Int = 0,
    val createdAt: Long = 0,
    val channelId: String = "",
    val isSignedIn: Boolean = false,
    val isCheckedIn: Boolean = false,
    val vip: Vip = Vip()
) : Parcelable {
    /**
     * endTime is in milliseconds.
     */
    @Parcelize
    data class Vip(
        val typeName: String = "",
        val endTime: Long = 0
    ) : Parcelable
}
