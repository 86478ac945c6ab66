package com.jalderen.limit

import com.c.data.Me
import com.dralafen.MmkvDelegates
import com.dralafen.MmkvProvider
import com.dralafen.ParcelableDelegate
import com.event.LiveEvent
import com.tencent.mmkv.MMKV

/**
 * The session of this device: its token and the current user, both kept in the MMKV store
 * "user" so that they survive restarts.
 */
object UserSession {

    @JvmField
    val instance: UserSession = this

    object UserStore : MmkvProvider {
        var token by MmkvDelegates.stringDelegate("")
        var me by ParcelableDelegate(Me::class.java, Me())

        private val store: MMKV by lazy {
            MMKV.mmkvWithID("user")
        }

        override fun getMmkv(): MMKV = store
    }

    /**
     * The last token seen, so that an unchanged X-Token response header is not stored again.
     */
    @JvmField
    var cachedToken: String? = null

    @JvmField
    var currentMe: Me = UserStore.me

    /**
     * Posted with the new user on every change of the current user.
     */
    val userLive = LiveEvent<Me>()

    // The names the screens use for userLive.
    val userIdLive get() = userLive
    val sessionEventsLive get() = userLive

    // Page events: the grid of a tab page reached its top or was reset, or a sub-page moved up
    // onto its first row or down onto its second one.
    val bindEvents = LiveEvent<Any>()
    val refreshEvents = LiveEvent<Any>()
    val resetEvents = LiveEvent<Any>()
    val tokenEvents = LiveEvent<Any>()

    var token: String
        get() = cachedToken ?: UserStore.token.also { cachedToken = it }
        set(value) {
            cachedToken = value
            UserStore.token = value
        }

    val userId: String
        get() = currentMe.id

    /**
     * A null user (a reply without data) leaves the session as it is.
     */
    fun setCurrentMe(me: Me?) {
        if (me == null) return
        currentMe = me
        UserStore.me = me
        if (me.token.isNotEmpty() && me.token != token) {
            token = me.token
        }
        userLive.post(me)
    }

    /** An anonymous session was created on the server. */
    fun hasCreatedAt(): Boolean = currentMe.createdAt > 0

    /** The device is bound to a signed-in account. */
    fun hasBindLogin(): Boolean = currentMe.isSignedIn

    fun isVipActive(): Boolean = currentMe.vip.endTime > System.currentTimeMillis()

    fun isCheckedIn(): Boolean = currentMe.isCheckedIn

    /** Accelerated sources play for VIPs and for users who checked in on the phone. */
    fun canAccelerate(): Boolean = isVipActive() || isCheckedIn()

    /** The VIP host lists are used only for VIPs. */
    fun canChangeDomain(): Boolean = isVipActive()

    /** The current user, as the player page reads it. */
    val user: Me get() = currentMe

    fun isLogin(): Boolean = hasBindLogin()

    fun isLoggedIn(): Boolean = hasBindLogin()
}
