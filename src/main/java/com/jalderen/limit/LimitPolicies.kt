package com.jalderen.limit

import com.api.ApiCache
import com.api.callWithDefaultScope
import com.c.data.LimitPolicy
import com.c.data.VodLoadLog
import com.c.data.VodLog
import com.c.data.VodPlaySourcesItem
import com.c.data.XuSimpleNullResult
import com.event.LiveEvent
import com.l1.LogService
import retrofit2.Call
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

/**
 * Decides whether a play source may play for the current session, and sends the play logs.
 */
object LimitPolicies {

    /** A failed policy, to be shown by the playing page. */
    val limitPolicies = LiveEvent<LimitPolicy>()

    /** Posted when a banned source is picked. */
    val objectEvents = LiveEvent<Any>()
    val banReport = objectEvents

    val vodLogs = LogSender<VodLog> { ApiCache.create(LogService::class.java).playOnlineLog(it) }
    val vodLoadLogs = LogSender<VodLoadLog> { ApiCache.create(LogService::class.java).loadLog(it) }

    @JvmStatic
    fun resolvePolicy(needLogin: Int, needAccelerate: Int): LimitPolicy = when {
        needLogin != 0 && !UserSession.hasBindLogin() -> LimitPolicy(false, "请先登录", LimitPolicy.TIP_VIP, "user/login")
        needAccelerate != 0 && !UserSession.canAccelerate() -> LimitPolicy(false, "请先加速", LimitPolicy.TIP_ACCELERATE)
        else -> LimitPolicy(true, "")
    }

    @JvmStatic
    fun getPolicy(vodId: String, source: VodPlaySourcesItem?): LimitPolicy =
        if (source == null) LimitPolicy(true, "") else resolvePolicy(source.needLogin, source.needAccelerate)

    /**
     * Sends each log with every property under its own name; a null value is sent as "".
     */
    class LogSender<T : Any>(private val endpoint: (Map<String, Any>) -> Call<XuSimpleNullResult<Boolean>>) {
        fun send(log: T) {
            @Suppress("UNCHECKED_CAST")
            val params = log::class.memberProperties.associate { it.name to ((it as KProperty1<T, *>).get(log) ?: "") }
            endpoint(params).callWithDefaultScope { }
        }
    }
}
